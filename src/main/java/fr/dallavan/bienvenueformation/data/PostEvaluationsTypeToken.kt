/*
 * Captures the nullable PostEvaluationError type so Gson can deserialize into it at runtime.
 */
package fr.dallavan.bienvenueformation.data

import com.google.gson.reflect.TypeToken

import fr.dallavan.bienvenueformation.model.data.PostEvaluationError

class PostEvaluationsTypeToken : TypeToken<PostEvaluationError?>()
