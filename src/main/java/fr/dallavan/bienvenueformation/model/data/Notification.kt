/*
 * Holds one notification record: its type, priority, sender, optional target, date window, texts,
 * a string key and a status code. Constants give the table name and some field names. The
 * companion builds the key from a type index, sender and target. update refreshes an existing
 * record from a newer one.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import java.util.Date

data class Notification (
    // Info
    var id: Int,
    var types : String            = NotificationEnum.TRAINER_TYPE_UPDATE.value,
    var priority : Int            = NotificationPriorityEnum.DEFAULT_PRIORITY.value,
    var targetId : Int?           ,
    var senderId : String         ,
    var dateStart : Date?         ,
    var dateEnd : Date?           ,
    var title : String?           ,
    var content : String?         ,
    var shortContent : String?    ,
    var idSystemNotificationUUOD: String,
    var status : Int              = NotificationStatusEnum.STATUS_READ.value
) {
    /**
     * Copies only priority, dateEnd, title, content and shortContent. The id, types, targetId,
     * senderId, dateStart, key and status of this instance stay unchanged.
     */
    fun update(newNotification: Notification){
        priority        = newNotification.priority
        dateEnd         = newNotification.dateEnd
        title           = newNotification.title
        content         = newNotification.content
        shortContent    = newNotification.shortContent
    }

    companion object {
        const val TABLE_NAME = "notificationBF"
        const val ID_FIELD = "id"
        const val TYPE_FIELD = "types"
        const val DATE_FIELD = "dateStart"
        const val ORGANISATION_SIGNATURE_UUID_FIELD = "idSystemNotificationUUOD"
        /**
         * The value carries its own single quotes, unlike the other constants.
         */
        const val TYPE_DATE_CONVOCATION = "'TRAINEE_DAY_NOTIFICATION'"
        /**
         * Joins the three parts with underscores. For example, typeInd 3, senderId "abc" and
         * target "42" give "3_abc_42".
         */
        fun uniqueNotificationUUID(typeInd : Int, senderId : String, target : String) : String {
            return "${typeInd}_${senderId}_${target}"
        }
    }
}
