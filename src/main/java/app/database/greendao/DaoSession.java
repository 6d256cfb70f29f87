/*
 * Builds and holds one greenDAO DAO for each of the three entities, all over a single database.
 * The constructor clones each DAO's config from the given map and gives the clone an identity
 * scope of the requested type. It then creates the DAO on that clone and registers it with the
 * base session under its entity class. clear() empties those three identity scopes, and DaoManager
 * calls it before closing the database.
 */
package app.database.greendao;

import com.jallatec.freighttransport.entity.AccountInfoEntity;
import com.jallatec.freighttransport.entity.MessageEntity;
import com.jallatec.freighttransport.entity.PositionEntity;
import com.jallatec.freighttransport.greendao.gen.AccountInfoEntityDao;
import com.jallatec.freighttransport.greendao.gen.DaoMaster;
import com.jallatec.freighttransport.greendao.gen.MessageEntityDao;
import com.jallatec.freighttransport.greendao.gen.PositionEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The greenDAO session of the generated DAOs in com.jallatec.freighttransport.greendao.gen (they
 * import it from this package). It hands out one DAO per entity, each with its own identity
 * scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountInfoEntityDaoConfig;
    private final DaoConfig messageEntityDaoConfig;
    private final DaoConfig positionEntityDaoConfig;

    private final AccountInfoEntityDao accountInfoEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final PositionEntityDao positionEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // alone and the entry in daoConfigMap is left untouched; a map with no entry for a DAO
        // class makes get return null, and the clone call then throws NullPointerException.
        accountInfoEntityDaoConfig = daoConfigMap.get(AccountInfoEntityDao.class).clone();
        accountInfoEntityDaoConfig.initIdentityScope(type);

        messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        messageEntityDaoConfig.initIdentityScope(type);

        positionEntityDaoConfig = daoConfigMap.get(PositionEntityDao.class).clone();
        positionEntityDaoConfig.initIdentityScope(type);

        accountInfoEntityDao = new AccountInfoEntityDao(accountInfoEntityDaoConfig, this);
        messageEntityDao = new MessageEntityDao(messageEntityDaoConfig, this);
        positionEntityDao = new PositionEntityDao(positionEntityDaoConfig, this);

        // Registering by entity class lets the generic methods of AbstractDaoSession, given just
        // an entity object, find the DAO that handles it.
        registerDao(AccountInfoEntity.class, accountInfoEntityDao);
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(PositionEntity.class, positionEntityDao);
    }
    
    /**
     * Only the cached entity objects are dropped, not the rows in the database, so later loads
     * read the rows again instead of returning objects held from before.
     */
    public void clear() {
        accountInfoEntityDaoConfig.clearIdentityScope();
        messageEntityDaoConfig.clearIdentityScope();
        positionEntityDaoConfig.clearIdentityScope();
    }

    /**
     * A DaoMaster over this session's database, for schema-wide work such as
     * {@link DaoMaster#deleteAll()}.
     */
    public DaoMaster getDaoMaster() {
        // Each call builds a new DaoMaster over this session's Database, so callers get a fresh
        // object and no schema state is kept in the session.
        return new DaoMaster(getDatabase());
    }

    public AccountInfoEntityDao getAccountInfoEntityDao() {
        return accountInfoEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public PositionEntityDao getPositionEntityDao() {
        return positionEntityDao;
    }

}
