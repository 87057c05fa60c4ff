/*
 * Groups an email with an app version and os string, all required and mutable.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class PostInfoTrainee(
   var email: String,
   var app_version: String,
   var os: String){
}
