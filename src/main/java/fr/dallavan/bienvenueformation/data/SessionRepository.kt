/*
 * Upserts local sessions from either section payloads or session mappers, writing a fresh Session
 * built from the incoming data rather than merging it into the stored row.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.api.apiObjects.TinSectionMapper
import fr.dallavan.bienvenueformation.data.dao.SessionDao
import fr.dallavan.bienvenueformation.model.data.Session

class SessionRepository(var sessionDao: SessionDao) {

    fun getById(id: Int): Session? {
        return sessionDao.get(id)
    }

    fun updateSessionObject(sectionMapper: TinSectionMapper) {
        // The lookup uses session_id, while the written object is built from the whole section
        // mapper, so an existing row is replaced outright.
        val sessionMapper = sessionDao.get(sectionMapper.session_id)
        if (sessionMapper == null) {
            val dbSession = Session(sectionMapper)
            sessionDao.insert(dbSession)
        } else {
            val dbSession = Session(sectionMapper)
            sessionDao.update(dbSession)
        }
    }

    fun addOrUpdate(sessionMapper: fr.dallavan.bienvenueformation.model.mapper.Session) {
        val dbStage = sessionDao.get(sessionMapper.id)
        val newSession = Session(sessionMapper)
        if (dbStage == null) {
            sessionDao.insert(newSession)
        } else if (dbStage != newSession) {
            sessionDao.update(newSession)
        }
    }

}
