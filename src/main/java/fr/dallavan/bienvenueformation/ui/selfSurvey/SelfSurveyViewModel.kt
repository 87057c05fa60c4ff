/*
 * Drives a self-survey screen. Given a day, sequence and section, it loads the matching trainees,
 * fetches an evaluation token for each and a questionnaire preview, then lets the answers of one
 * selected trainee be loaded, stored locally and posted. Each loading, saving or sending step is
 * an RxJava Completable that runs on the IO scheduler, delivers on the main thread and changes the
 * view model's fields as a side effect. setParam must run first, with currentSurvey already
 * assigned, because loading reads it. getCurrentResInDay needs mCurrentTrainee, and
 * saveCurrentResToDay and sendRes work on the answers it loads.
 */
package fr.dallavan.bienvenueformation.ui.selfSurvey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireResDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.model.data.PostEvaluationError
import fr.dallavan.bienvenueformation.model.data.QuestionRes
import fr.dallavan.bienvenueformation.model.data.QuestionnaireRes
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.model.data.SurveyEnytries
import fr.dallavan.bienvenueformation.model.data.TokenSurvey
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesBody
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWitchTrainee

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class SelfSurveyViewModel(
    private val traineeAttendanceDao: TraineeAttendanceDao,
    private val questionnaireResDao: QuestionnaireResDao,
    private val updateDataTrainerManager: UpdateDataTrainerManager
) : ViewModel() {

    /**
     * The value -1 means the parameter has not been set yet, which isInit checks.
     */
    var day: Int = -1
    var sequence: Int = -1
    var sectionId: Int = -1

    val status = MutableLiveData(Status.LOADING)
    val currentVisibleFragment = MutableLiveData(ViewSelfSurveyType.NONE)
    var disposable: Disposable? = null
    var currentQuestionnaire: SurveyEnytries? = null
    var mCurrentTrainee : TraineeAttendanceWitchTrainee? = null
    var mCurrentQuestionnaireRes : QuestionnaireRes? = null
    var currentSurvey: Survey? = null
    var mCurrentTrainees = listOf<TraineeAttendanceWitchTrainee>()
    var currentTraineeMapToken: Map<String, TokenSurvey>? = null
    /**
     * Set by calcMaxPage after each load, so it is never below 1.
     */
    var maxPageCurrentQuestionnaire = 1
    /**
     * Holds the error returned by the last failed post, and is reset to null after a successful
     * one.
     */
    var lastErrorSend: PostEvaluationError? = null

    companion object {
        enum class Status {
            LOADING, READY, ERROR
        }

        enum class ViewSelfSurveyType {
            NONE, LIST, QUESTIONNAIRE, ERROR, QUIT
        }
    }

    /**
     * Disposes any earlier load so that only the latest subscription updates status and the
     * visible view. Completion sets status to READY and shows LIST, and any error sets status to
     * ERROR.
     */
    fun setParam(day: Int, sequence:Int, sectionId: Int) {
        this.status.postValue(Status.LOADING)
        this.currentVisibleFragment.value = ViewSelfSurveyType.NONE
        this.day = day
        this.sequence = sequence
        this.sectionId = sectionId

        this.disposable?.dispose()
        this.disposable = this.loadCurrentQuestionnaire()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    this.status.postValue(Status.ERROR)
                },
                onComplete = {
                    this.status.postValue(Status.READY)
                    this.currentVisibleFragment.postValue(ViewSelfSurveyType.LIST)
                }
            )
    }

    private fun loadCurrentQuestionnaire(): Completable {
        return Completable.create { ob ->
            this.mCurrentTrainees = this.traineeAttendanceDao.getForSelfSurvey(this.day, this.sequence, this.sectionId)?.filterNotNull() ?: listOf()
            // If currentSurvey is unset, the !! throws inside Completable.create and the load ends
            // through onError. Trainees without a registrationId are sent as 0.
            this.currentTraineeMapToken = this.updateDataTrainerManager.getEvaluationTokens(sectionId, SurveyEntriesBody(currentSurvey!!.id,
                mCurrentTrainees.map { it.registrationId ?: 0 }
            ))
            Timber.e(this.currentTraineeMapToken?.keys.toString())
            // Keep the last valid web token to load the questionnaire preview
            var webToken : String? = null
            currentQuestionnaire = null
            // Keeps the token of the last successful entry with a non-empty webToken, in map
            // iteration order. If there is none, getPreviewEvaluation receives an empty string.
            this.currentTraineeMapToken?.entries?.forEach{
                if(it.value.success == true) {
                    if(it.value.webToken?.isNotEmpty() == true) {
                        webToken = it.value.webToken
                    }
                }
            }
            this.currentQuestionnaire = this.updateDataTrainerManager.getPreviewEvaluation(webToken ?: "")
            this.maxPageCurrentQuestionnaire = this.calcMaxPage()
            ob.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun isInit() : Boolean {
        // True only when all three parameters have been set away from -1.
        return day != -1 && sequence != -1 && sectionId != -1
    }

    fun saveCurrentResToDay() : Completable {
        Timber.tag("surveyDebug").i("saveCurrentResToDay")
        return Completable.create { ob ->
            Timber.tag("surveyDebug").i("saveCurrentResToDay create")
            // When no answers are loaded, nothing is written but the Completable still completes.
            mCurrentQuestionnaireRes?.let { res ->
                res.resQuestions.forEach {
                    Timber.tag("surveyDebug").i("mCurrentRes " + it.idQuestion + "  = " + it.res)
                }
                questionnaireResDao.update(res)
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun calcMaxPage() : Int {
        // Folds from 1 upward, so pages 2, 5 and 3 give 5. A missing survey or question list gives
        // 1, and pages below 1 never lower the result.
        return currentQuestionnaire?.survey?.questions?.let { questions ->
            questions.fold(1) { max, question -> if (question.page > max) question.page else max }
        } ?: 1
    }

    fun getCurrentResInDay() : Completable {
        return Completable.create { ob ->
            this.currentQuestionnaire?.let {
                if(mCurrentTrainee != null) {
                    // Looks up the stored answers by survey id and trainee id. When none exist, a
                    // new empty, unsent record is inserted and keeps its generated id, so a later
                    // update targets that row.
                    mCurrentQuestionnaireRes = this.questionnaireResDao.getCurrentRes(it.survey!!.id!!, mCurrentTrainee!!.id)
                    if(mCurrentQuestionnaireRes == null) {
                        mCurrentQuestionnaireRes = QuestionnaireRes(0, this.currentQuestionnaire!!.survey!!.id!!, mCurrentTrainee!!.id, mutableSetOf(),false)
                        mCurrentQuestionnaireRes!!.id = this.questionnaireResDao.insert(mCurrentQuestionnaireRes!!)
                    }
                    // Copies the record's sent flag onto the trainee so the list can show it.
                    mCurrentTrainee!!.questionnaireIsSend = mCurrentQuestionnaireRes!!.isSend
                    ob.onComplete()
                    return@create
                }
            }
            // Reached when either the questionnaire or the trainee is null.
            ob.onError(Throwable("currentQuestionnaire or mCurrentTrainee null"))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun sendRes() : Completable {
        return Completable.create { ob ->
            val token = this.currentTraineeMapToken?.get((this.mCurrentTrainee?.registrationId ?: 0).toString())?.webToken ?: ""
            // A non-null result is the error and is stored. A null result counts as success and
            // clears the preview token. The Completable completes either way, so callers must read
            // lastErrorSend.
            this.updateDataTrainerManager.postEvaluations(token, mCurrentQuestionnaireRes!!)?.let {
                this.lastErrorSend = it
            } ?: run {
                this.currentQuestionnaire?.web_token = null
                this.lastErrorSend = null
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun updateListQuestionnaireSend() {
        // Marks the matching trainee in the list as sent and clears its token, so the token is not
        // used again.
        this.mCurrentTrainees.find { it.registrationId == this.mCurrentTrainee?.registrationId }?.questionnaireIsSend = true
        this.currentTraineeMapToken?.get(this.mCurrentTrainee?.registrationId.toString())?.webToken = null
    }

    fun updateCurrentQuestionnaireRes(questionRes: QuestionRes) {
        // Replaces the answer that has the same question id, or adds a new one, so that each
        // question keeps a single answer. This does nothing when no answers are loaded.
        this.mCurrentQuestionnaireRes?.let {
            it.resQuestions.find {  elt-> elt.idQuestion == questionRes.idQuestion }?.let {elt->
                it.resQuestions.remove(elt)
                it.resQuestions.add(questionRes)
            } ?: run {
                it.resQuestions.add(questionRes)
            }
        }
    }
}
