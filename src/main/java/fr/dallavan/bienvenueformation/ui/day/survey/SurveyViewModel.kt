/*
 * Holds the state of a training day's survey screen and exposes RxJava tasks that load trainee
 * attendances, survey or evaluation lists, post survey entries and gather existing responses.
 * initData must succeed first, because every later task reads currentSectionId; callCollectiveLink
 * and getAvailableResponseForSection also force-unwrap it, and callCollectiveLink force-unwraps
 * currentSurvey too. Loading tasks store their results in the public vars and not in emitted
 * values, while progress is posted to the LiveData fields with postValue, since the task bodies
 * run on the io scheduler.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.model.mapper.SurveyError
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class SurveyViewModel(private val updateDataTrainerManager: UpdateDataTrainerManager,
                      private val sectionRepository: SectionRepository,
                      private val traineeAttendanceRepository: TraineeAttendanceRepository
) : ViewModel() {
    enum class SurveyStatus {
        LOADING,
        ERROR,
        READY
    }

    enum class SurveySendStatus {
        NONE,
        LOADING,
        ERROR,
        SUCCESS
    }

    //data
    var currentSectionId: Int? = null
    var currentSequence: Int? = null
    var currentDayNumber: Int? = null
    var traineeAttendances: List<TraineeWithAttendances> = emptyList()
    var listSurvey: List<Survey> = emptyList()
    var currentSurvey: Survey? = null
    var currentSurveyWithTrainee: SurveyEntriesWithTrainee? = null
    /**
     * Ids sent by postSurveyEntriesRx; it is read as-is, so callers fill it before posting.
     */
    var listToSend: MutableList<Int> = ArrayList()
    var lastErrorList: List<SurveyError> = emptyList()
    var currentSurveyList: MutableList<SurveyEntriesWithTrainee> = ArrayList()
    var errorText: Int? = null

    //livedata
    var surveyStatus: MutableLiveData<SurveyStatus> = MutableLiveData(SurveyStatus.LOADING)
    var surveySendStatus: MutableLiveData<SurveySendStatus> = MutableLiveData(SurveySendStatus.NONE)
    var dataLoading: MutableLiveData<Boolean> = MutableLiveData(true)


    /**
     * All three arguments must be non-null, or the Completable fails; dataLoading was already
     * posted true before the check and stays true on that path.
     */
    fun initData(sectionId: Int?, sequence: Int?, dayNumber: Int?): Completable {
        return Completable.create { ob: CompletableEmitter ->
            dataLoading.postValue(true)
            if (sectionId != null && sequence != null && dayNumber != null) {
                currentSectionId = sectionId
                currentSequence = sequence
                currentDayNumber = dayNumber

                traineeAttendances =
                    traineeAttendanceRepository.transformTraineeAttendanceData(traineeAttendanceRepository.getAllBySectionAndDay(
                        sectionId,
                        dayNumber
                    ))
                dataLoading.postValue(false)
                ob.onComplete()
            } else {
                ob.onError(Throwable("data null"))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Only posts LOADING to surveyStatus; moving it to READY or ERROR is left to the subscriber.
     */
    fun loadingSurvey(): Completable {
        return Completable.create { ob: CompletableEmitter ->
            surveyStatus.postValue(SurveyStatus.LOADING)
            if (currentSectionId == null) {
                ob.onError(Exception("empty sectionId"))
            } else {
                listSurvey = updateDataTrainerManager.getSurvey(currentSectionId!!)
                ob.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same flow as loadingSurvey but fills listSurvey with evaluations, and unlike the other tasks
     * it delivers its completion on the main thread.
     */
    fun loadingEvaluation(): Completable {
        return Completable.create { ob: CompletableEmitter ->
            surveyStatus.postValue(SurveyStatus.LOADING)
            if (currentSectionId == null) {
                ob.onError(Exception("empty sectionId"))
            } else {
                listSurvey = updateDataTrainerManager.getEvaluations(currentSectionId!!)
                ob.onComplete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the error list the manager returns for listToSend; lastErrorList is cleared here but
     * not set from that result, and surveySendStatus stays LOADING until a subscriber changes it.
     */
    fun postSurveyEntriesRx(): Single<List<SurveyError>> {
        return Single.create { ob: SingleEmitter<List<SurveyError>> ->
            surveySendStatus.postValue(SurveySendStatus.LOADING)
            lastErrorList = emptyList()

            if (currentSectionId != null && currentSurvey != null) {
                ob.onSuccess(
                    updateDataTrainerManager.postSurveyEntries(
                        currentSectionId!!,
                        currentSurvey!!.id,
                        listToSend
                    )
                )
            } else {
                lastErrorList = emptyList()
                ob.onError(Exception())
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The force-unwraps run when this method is called, not on subscription, so a null
     * currentSectionId or currentSurvey throws at once instead of reaching onError.
     */
    fun callCollectiveLink(): Single<String> {
        return sectionRepository.postSurveyCollective(currentSectionId!!, currentSurvey!!)
    }

    fun getAvailableResponseForSection(): Single<List<SurveyEntriesWithTrainee>> {
        return Single.create { ob: SingleEmitter<List<SurveyEntriesWithTrainee>> ->
            currentSurveyList.clear()
            // The repository fills currentSurveyList in place, so the clear above keeps results
            // from earlier calls from piling up.
            sectionRepository.getSurveyEntries(currentSectionId!!, null, currentSurveyList)
            // keep only the first entry of each survey
            val map: MutableSet<Any?> = HashSet()
            val list: MutableList<SurveyEntriesWithTrainee> = ArrayList()
            // Keeps list order: entries with survey_id 3, 5, 3 yield the first 3 and the 5.
            for (p in currentSurveyList) {
                // HashSet.add returns false for an id already seen, so later duplicates are
                // skipped; a null survey_id counts as one key.
                if (map.add(p.survey_id)) {
                    list.add(p)
                }
            }

            ob.onSuccess(list)
        }.subscribeOn(Schedulers.io())
    }
}
