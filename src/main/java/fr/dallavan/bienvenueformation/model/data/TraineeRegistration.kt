/*
 * Room entity linking one trainee to one section, built from or refreshed by a
 * TraineeRegistrationMapper. The secondary constructor and update copy the same five fields, so a
 * row can be created once from mapper data and later overwritten in place with newer data.
 * TABLE_NAME repeats the table name given in the entity annotation.
 */
package fr.dallavan.bienvenueformation.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import fr.dallavan.bienvenueformation.model.mapper.TraineeRegistrationMapper

import java.util.Date

/**
 * The composite unique index allows one registration per trainee and section, so a second row with
 * the same pair of ids breaks the constraint; the single-column indexes serve lookups by either id
 * alone.
 */
@Entity(
    tableName = "trainee_registration",
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["section_id", "trainee_id"], unique = true),
        Index(value = ["trainee_id"], unique = false),
        Index(value = ["section_id"], unique = false),
    ]
)
data class TraineeRegistration(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "section_id")
    var sectionId: Int,
    @ColumnInfo(name = "trainee_id")
    var traineeId: Int,
    @ColumnInfo(name = "code")
    var code: String?,
    @ColumnInfo(name = "updated_at")
    var updateAt: Date?,
) {
    constructor(traineeRegistrationMapper: TraineeRegistrationMapper) :
            this(
                id = traineeRegistrationMapper.id,
                traineeId = traineeRegistrationMapper.traineeId,
                sectionId = traineeRegistrationMapper.sectionId,
                code = traineeRegistrationMapper.code,
                updateAt = traineeRegistrationMapper.updatedAt
            )

    fun update(traineeRegistrationMapper: TraineeRegistrationMapper) {
        // The id is copied as well, so an update can move this object to another primary key.
        id = traineeRegistrationMapper.id
        sectionId = traineeRegistrationMapper.sectionId
        traineeId = traineeRegistrationMapper.traineeId
        code = traineeRegistrationMapper.code
        updateAt = traineeRegistrationMapper.updatedAt
    }

    companion object {
        const val TABLE_NAME = "trainee_registration"
        /**
         * Holds the Kotlin property name, not the column name section_id.
         */
        const val ID_SECTION_FIELD = "sectionId"
    }
}
