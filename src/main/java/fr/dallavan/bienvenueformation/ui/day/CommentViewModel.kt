/*
 * Loads and posts section comments as RxJava streams that run on the IO scheduler.
 * getCommentSection reads the section's comments from the repository, then uses the DAOs to add a
 * trainee name and a day string to each one. postComment sends a new comment to the repository and
 * stamps it with the current time.
 */
package fr.dallavan.bienvenueformation.ui.day

import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.api.apiObjects.PostComments
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.model.uiObject.CommentUi
import fr.dallavan.bienvenueformation.model.uiObject.CommentUiType
import fr.dallavan.bienvenueformation.utils.toDayString

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

class CommentViewModel(private var sectionRepository: SectionRepository,
                       private var traineeAttendanceDao: TraineeAttendanceDao,
                       private var traineeDao: TraineeDao,
                       private var dayDao: DayDao
): ViewModel() {

    fun getCommentSection(sectionId: Int?): Single<List<CommentUi>>{
        // Any exception thrown inside create, for example by a repository or DAO call, reaches the
        // subscriber as an error.
        return Single.create<List<CommentUi>> { ob ->
            if(sectionId == null){
                ob.onError(Exception("getCommentSection sectionId null"))
                return@create
            }
            val list = sectionRepository.getComments(sectionId)
            val mutableList = mutableListOf<CommentUi>()
            list.forEach {
                val commentUi = CommentUi(it.content)
                // A null attendance id is looked up as -1. The name and the TRAINEE type are only
                // set when both the attendance and its trainee are found; otherwise the CommentUi
                // keeps its default type.
                val trainee = traineeAttendanceDao.getByRemoteId(it.trainee_attendance_id ?: -1)
                if(trainee != null){
                    val traineeUser = traineeDao.getByRemoteId(trainee.traineeRemoteId ?: -1)
                    if(traineeUser != null){
                        commentUi.traineeName = traineeUser.firstname +" "+ traineeUser.lastname
                        commentUi.type = CommentUiType.TRAINEE
                    }

                }
                // The day is matched by the comment's day number within this section. If no day is
                // found, dateDay stays unset.
                val day = dayDao.get(it.day, sectionId)
                if(day != null){
                    commentUi.dateDay =  day.date.toDayString()
                }
                mutableList.add(commentUi)
            }
            // The list keeps the repository's order, with one entry per comment.
            ob.onSuccess(mutableList)
        }.subscribeOn(Schedulers.io())
    }

    fun postComment(comment: String, sectionId: Int?, dayNumber: Int?, traineeAttendanceId: Int?): Completable{
        return Completable.create {ob ->
            if(sectionId == null){
                ob.onError(Exception())
                return@create
            }
            // The timestamp is taken when the Completable runs, not when postComment is called.
            sectionRepository.postSectionComment(sectionId, PostComments(Calendar.getInstance().time, comment, dayNumber, traineeAttendanceId))
            ob.onComplete()
        }.subscribeOn(Schedulers.io())

    }

}
