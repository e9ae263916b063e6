package com.rendania.upup.base.mvvm.v

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The ViewBinding class a screen names as a type argument of its base class (searched up the
 * class chain, so Hilt_ bases and generic middle classes are passed through).
 */
internal fun bindingClassOf(owner: Class<*>): Class<*> {
    var type: Class<*>? = owner
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
        }
        type = type.superclass
    }
    throw IllegalStateException("${owner.name} names no ViewBinding type")
}

/** Calls the binding's generated static inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater): VB =
    bindingClassOf(owner).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB

/** Calls the binding's generated static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB =
    bindingClassOf(owner)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
