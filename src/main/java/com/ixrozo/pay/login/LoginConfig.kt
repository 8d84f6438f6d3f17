/*
 * Holds the settings the login flow needs: app identity, channel, token, policy links, a login
 * secret and the page style.
 */
package com.ixrozo.pay.login

data class LoginConfig(
    val applicationId: String,
    val versionCode: Int,
    val versionName: String,
    val channel: String,
    val tk : String,
    val privacyUrl: String,
    val agreementUrl: String,
    val loginSecret: String,
    val styleInfo: CustomLoginPageStyleInfo,
    ){
    // 应用信息、渠道及登录密钥使用固定值
    constructor(
        tk: String,
        privacyUrl: String,
        agreementUrl: String,
        styleInfo: CustomLoginPageStyleInfo,
    ) : this(
        "com.example.app",
        100000,
        "1.0.0",
        "huawei",
        tk,
        privacyUrl,
        agreementUrl,
        "+PTKr/lIkn0qKTkevXHK3GbUJE5EjxJhPcU5OQH7hycnqfSaRlIVh9N8QfV4+8CushfSVh4R7AcvhpLpVFydbtE/m+nvyB7BdJE4rUcRrdCXeYi3URg6dDZbQmqAzlaUlVzsmxXH9hHnirzKhAgmi6RETQChw1Yd5XFkbA8DGYPOnXWmNLTOAqKDFisih3ytWuaxak8V6BjmBS+VlFtXpgjXnkCSdDOGO0coJg7N2kPwzSxx9BWuoyuk9iFMD5RddnlROnwvp83JcFk00gv0AmbdO7CvMVM7/WW0rmsBRFe8I5MpViXUYHeLniCBwjvc",
        styleInfo,
    )
}
