/*
 * Lists integer codes for kinds of quota change: consumption codes sit at 11 and 12, additions at
 * 21, 22 and 24.
 */
package com.rendania.module_mine.constant;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ModType {
    public static final int $stable = 0;

    @NotNull
    public static final ModType INSTANCE = new ModType();

    /**
     * 用户消耗额度
     */
    public static final int USER_USED = 11;

    /**
     * 系统消耗额度
     */
    public static final int SYSTEM_USED = 12;

    /**
     * 物品额度购买
     */
    public static final int ITEM_PAID = 21;

    /**
     * 系统增加额度
     */
    public static final int SYSTEM_GIVEN = 22;

    /**
     * 用户新增
     */
    public static final int NEW_USER = 24;

    private ModType() {}
}
