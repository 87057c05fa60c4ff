/*
 * Wraps one secret_token string, which Gson keys by its name.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

class PostSsoTraineeVerify (
    var secret_token: String
)
