package com.rendania.module_login.ui.bean

//表单组件
data class LoginFormState(
    val isEmailEmpty: Boolean = true,
    var isEmailValid: Boolean = false,
    val isPrivacyCheck: Boolean = false
)
