/*
 * Top-level mission strings; JvmName makes Java see them on class PostLoginKt rather than the
 * default PostLoginKtKt.
 */
@file:JvmName("PostLoginKt")

package fr.dallavan.bienvenueformation.model.mapper

const val MISSION_PIN_REQUEST = "pin_request"

const val MISSION_PIN_RESEND = "pin_resend"

const val MISSION_PIN_VERIFY = "pin_verify"

const val MISSION_ENTERPRISE_ACCESS = "enterprise_access"

const val MISSION_QR_REQUEST = "qr_request"

const val MISSION_TOKEN_CHECK = "token_check"
