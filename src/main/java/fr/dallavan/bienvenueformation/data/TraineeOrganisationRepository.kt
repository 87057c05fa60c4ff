/*
 * Stores trainee organisations received from the API and reads them back by uuid.
 * updateOrganisations upserts each mapper: it inserts a new row when the uuid is unknown and
 * otherwise updates the stored row in place. A null list is ignored.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.data.dao.TraineeOrganisationDao
import fr.dallavan.bienvenueformation.model.data.TraineeOrganisation
import fr.dallavan.bienvenueformation.model.mapper.TraineeOrganisationMapper

class TraineeOrganisationRepository(
    private val traineeOrganisationsDao: TraineeOrganisationDao
) {
    fun getOrganisationFormUuid(uuid: String): TraineeOrganisation?{
        return traineeOrganisationsDao.getByUuid(uuid = uuid)
    }

    /**
     * Organisations are matched by uuid; a duplicate uuid in one list is inserted first and then
     * updated by the later entry.
     */
    fun updateOrganisations(organizations: List<TraineeOrganisationMapper>?) {
        if(organizations != null){
            organizations.forEach {

                val traineeOrganisationData = traineeOrganisationsDao.getByUuid(it.uuid)
                if (traineeOrganisationData == null) {
                    val traineeOrganisation = TraineeOrganisation(it)
                    traineeOrganisationsDao.insert(traineeOrganisation)
                } else {
                    traineeOrganisationData.update(it)
                    traineeOrganisationsDao.update(traineeOrganisationData)
                }
            }
        }
    }

    fun getByUuid(organizationUuid: String): TraineeOrganisation? {
        return traineeOrganisationsDao.getByUuid(organizationUuid)
    }
}
