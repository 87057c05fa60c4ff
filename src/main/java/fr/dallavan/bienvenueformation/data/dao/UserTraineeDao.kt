/*
 * Room access to UserTrainee rows: the full list as LiveData, blocking lookups by id or uuid,
 * inserts and updates.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.UserTrainee

@Dao
interface UserTraineeDao {

	@Query(value = "SELECT * FROM UserTrainee")
	fun getAll(): LiveData<List<UserTrainee>>

	/**
	 * Returns null when no trainee has this id.
	 */
	@Query(value = "SELECT * FROM UserTrainee WHERE id = :id")
	fun get(id: Int): UserTrainee?

	@Query(value = "SELECT * FROM UserTrainee WHERE uuid = :uuid")
	fun getByUuid(uuid: String): UserTrainee?

	@Insert
	fun insert(userTrainee: UserTrainee)

	@Update
	fun update(trainer: UserTrainee)
}
