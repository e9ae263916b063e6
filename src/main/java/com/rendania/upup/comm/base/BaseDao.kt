/*
 * Generic Room DAO base declaring insert, delete and update for single entities and lists, plus
 * raw-query count, find-all and delete-all. The no-argument count, findAll and deleteAll build
 * their SQL from tableName, so they only work when the table is named after the entity class.
 * Inserts replace rows that conflict on a key.
 */
package com.rendania.upup.comm.base

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

@Dao
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(t: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(list: List<T>): List<Long>

    @Delete
    abstract suspend fun delete(t: T): Int

    @Delete
    abstract suspend fun delete(list: List<T>)

    @Update
    abstract suspend fun update(t: T): Int

    @Update
    abstract suspend fun update(list: List<T>)

    @RawQuery
    abstract suspend fun count(query: SupportSQLiteQuery): Int

    @RawQuery
    abstract suspend fun findAll(query: SupportSQLiteQuery): List<T>

    @RawQuery
    abstract suspend fun deleteAll(query: SupportSQLiteQuery): Long

    // 以实现类泛型参数中实体类的类名作为表名
    val tableName: String
        get() {
            // Goes from the runtime class to its superclass, whose generic superclass must be
            // BaseDao with a concrete class argument; for an implementation of UserDao :
            // BaseDao<User> this yields "User", and any other hierarchy makes a cast fail.
            val type = ((javaClass.superclass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
            return type.simpleName
        }

    suspend fun count(): Int {
        return count(SimpleSQLiteQuery("SELECT COUNT(*) FROM $tableName"))
    }

    suspend fun findAll(): List<T> {
        return findAll(SimpleSQLiteQuery("SELECT * FROM $tableName"))
    }

    suspend fun deleteAll(): Long {
        return deleteAll(SimpleSQLiteQuery("DELETE FROM $tableName"))
    }
}
