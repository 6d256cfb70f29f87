/*
 * Maps AccountInfoEntity objects to and from rows of the ACCOUNT_INFO_ENTITY SQLite table through
 * greenDAO's AbstractDao, with a Long primary key. The Properties ordinals, the column order in
 * createTable, the bind indexes in both bindValues overloads and the cursor offsets in both
 * readEntity methods follow one positional scheme: field i is Property ordinal i, bind parameter i
 * + 1 and cursor column offset + i. On writes, the base class calls bindValues and then
 * updateKeyAfterInsert. On reads, it calls readKey and one of the readEntity methods. Apart from
 * the Long _id, every field is stored and read back as nullable TEXT.
 */
package com.jallatec.freighttransport.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallatec.freighttransport.entity.AccountInfoEntity;

import app.database.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT_INFO_ENTITY".
*/
public class AccountInfoEntityDao extends AbstractDao<AccountInfoEntity, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell the same name out in quotes, so
     * renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "ACCOUNT_INFO_ENTITY";

    /**
     * Properties of entity AccountInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * database column name. Only _id has the primary-key flag set to true. Its ordinal 0 is
         * why readKey and readEntity read the key at cursor column offset + 0, and why bindValues
         * binds it to parameter 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * From here on each column is a String property whose ordinal is one past the previous
         * one. The column name is the upper-case, underscore-separated form of the field name; for
         * example, positiveCard becomes POSITIVE_CARD.
         */
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property PositiveCard = new Property(2, String.class, "positiveCard", false, "POSITIVE_CARD");
        public final static Property ReverseCard = new Property(3, String.class, "reverseCard", false, "REVERSE_CARD");
        public final static Property RealName = new Property(4, String.class, "realName", false, "REAL_NAME");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property ContactAddress = new Property(6, String.class, "contactAddress", false, "CONTACT_ADDRESS");
        public final static Property PositiveOffice = new Property(7, String.class, "positiveOffice", false, "POSITIVE_OFFICE");
        public final static Property PositiveStartTime = new Property(8, String.class, "positiveStartTime", false, "POSITIVE_START_TIME");
        public final static Property PositiveTime = new Property(9, String.class, "positiveTime", false, "POSITIVE_TIME");
        public final static Property QualificationCertificate = new Property(10, String.class, "qualificationCertificate", false, "QUALIFICATION_CERTIFICATE");
        public final static Property DriverLicenseType = new Property(11, String.class, "driverLicenseType", false, "DRIVER_LICENSE_TYPE");
        public final static Property EmploymentEndtime = new Property(12, String.class, "employmentEndtime", false, "EMPLOYMENT_ENDTIME");
        public final static Property EmploymentNumber = new Property(13, String.class, "employmentNumber", false, "EMPLOYMENT_NUMBER");
        public final static Property PositivDriverid = new Property(14, String.class, "positivDriverid", false, "POSITIV_DRIVERID");
        public final static Property SecondLinksDriverid = new Property(15, String.class, "secondLinksDriverid", false, "SECOND_LINKS_DRIVERID");
        public final static Property DriverNumber = new Property(16, String.class, "driverNumber", false, "DRIVER_NUMBER");
        public final static Property LicenseOffice = new Property(17, String.class, "licenseOffice", false, "LICENSE_OFFICE");
        public final static Property DriverNumberStarttime = new Property(18, String.class, "driverNumberStarttime", false, "DRIVER_NUMBER_STARTTIME");
        public final static Property DriverNumberEndtime = new Property(19, String.class, "driverNumberEndtime", false, "DRIVER_NUMBER_ENDTIME");
        public final static Property FileNo = new Property(20, String.class, "fileNo", false, "FILE_NO");
        public final static Property VanCode = new Property(21, String.class, "vanCode", false, "VAN_CODE");
        public final static Property VanColor = new Property(22, String.class, "vanColor", false, "VAN_COLOR");
        public final static Property People = new Property(23, String.class, "people", false, "PEOPLE");
        public final static Property BusinessName = new Property(24, String.class, "businessName", false, "BUSINESS_NAME");
        public final static Property VehicleType = new Property(25, String.class, "vehicleType", false, "VEHICLE_TYPE");
        public final static Property VehicleLength = new Property(26, String.class, "vehicleLength", false, "VEHICLE_LENGTH");
        public final static Property VehicleWidth = new Property(27, String.class, "vehicleWidth", false, "VEHICLE_WIDTH");
        public final static Property VehicleHeight = new Property(28, String.class, "vehicleHeight", false, "VEHICLE_HEIGHT");
        public final static Property VehicleNuclearLoad = new Property(29, String.class, "vehicleNuclearLoad", false, "VEHICLE_NUCLEAR_LOAD");
        public final static Property TotalVehicleMass = new Property(30, String.class, "totalVehicleMass", false, "TOTAL_VEHICLE_MASS");
        public final static Property FuelType = new Property(31, String.class, "fuelType", false, "FUEL_TYPE");
        public final static Property TransportNumber = new Property(32, String.class, "transportNumber", false, "TRANSPORT_NUMBER");
        public final static Property BusinessLicenseNo = new Property(33, String.class, "businessLicenseNo", false, "BUSINESS_LICENSE_NO");
        public final static Property DrivingLicenseNo = new Property(34, String.class, "drivingLicenseNo", false, "DRIVING_LICENSE_NO");
        public final static Property RoadTransportCertificate = new Property(35, String.class, "roadTransportCertificate", false, "ROAD_TRANSPORT_CERTIFICATE");
        public final static Property ViceDrivingLicense = new Property(36, String.class, "viceDrivingLicense", false, "VICE_DRIVING_LICENSE");
        public final static Property FrontDrivingLicense = new Property(37, String.class, "frontDrivingLicense", false, "FRONT_DRIVING_LICENSE");
        public final static Property RoadOperationLicense = new Property(38, String.class, "roadOperationLicense", false, "ROAD_OPERATION_LICENSE");
        public final static Property RegTime = new Property(39, String.class, "regTime", false, "REG_TIME");
        public final static Property LicenseTime = new Property(40, String.class, "licenseTime", false, "LICENSE_TIME");
        public final static Property UseNature = new Property(41, String.class, "useNature", false, "USE_NATURE");
        public final static Property VehicleIdCode = new Property(42, String.class, "vehicleIdCode", false, "VEHICLE_ID_CODE");
        public final static Property BsTrailer = new Property(43, String.class, "bsTrailer", false, "BS_TRAILER");
        /**
         * Highest ordinal is 44, so the table has 45 columns in all. A new property would take
         * ordinal 45, bind index 46 and cursor column offset + 45, and it would also need a
         * matching column in createTable.
         */
        public final static Property CarLicenseOffice = new Property(44, String.class, "carLicenseOffice", false, "CAR_LICENSE_OFFICE");
    }


    /**
     * Passes the table configuration and owning session straight to AbstractDao; this class keeps
     * no state of its own beyond what the base class holds.
     */
    public AccountInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of throwing. With
        // false, the text is empty and a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column definitions appear in the same order as the Property ordinals noted beside each
        // one. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite uses it as the rowid and never
        // hands out a previously used value. Every other column is TEXT with no NOT NULL
        // constraint, which lets the null-skipping bindings leave any of them NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"POSITIVE_CARD\" TEXT," + // 2: positiveCard
                "\"REVERSE_CARD\" TEXT," + // 3: reverseCard
                "\"REAL_NAME\" TEXT," + // 4: realName
                "\"USER_NAME\" TEXT," + // 5: userName
                "\"CONTACT_ADDRESS\" TEXT," + // 6: contactAddress
                "\"POSITIVE_OFFICE\" TEXT," + // 7: positiveOffice
                "\"POSITIVE_START_TIME\" TEXT," + // 8: positiveStartTime
                "\"POSITIVE_TIME\" TEXT," + // 9: positiveTime
                "\"QUALIFICATION_CERTIFICATE\" TEXT," + // 10: qualificationCertificate
                "\"DRIVER_LICENSE_TYPE\" TEXT," + // 11: driverLicenseType
                "\"EMPLOYMENT_ENDTIME\" TEXT," + // 12: employmentEndtime
                "\"EMPLOYMENT_NUMBER\" TEXT," + // 13: employmentNumber
                "\"POSITIV_DRIVERID\" TEXT," + // 14: positivDriverid
                "\"SECOND_LINKS_DRIVERID\" TEXT," + // 15: secondLinksDriverid
                "\"DRIVER_NUMBER\" TEXT," + // 16: driverNumber
                "\"LICENSE_OFFICE\" TEXT," + // 17: licenseOffice
                "\"DRIVER_NUMBER_STARTTIME\" TEXT," + // 18: driverNumberStarttime
                "\"DRIVER_NUMBER_ENDTIME\" TEXT," + // 19: driverNumberEndtime
                "\"FILE_NO\" TEXT," + // 20: fileNo
                "\"VAN_CODE\" TEXT," + // 21: vanCode
                "\"VAN_COLOR\" TEXT," + // 22: vanColor
                "\"PEOPLE\" TEXT," + // 23: people
                "\"BUSINESS_NAME\" TEXT," + // 24: businessName
                "\"VEHICLE_TYPE\" TEXT," + // 25: vehicleType
                "\"VEHICLE_LENGTH\" TEXT," + // 26: vehicleLength
                "\"VEHICLE_WIDTH\" TEXT," + // 27: vehicleWidth
                "\"VEHICLE_HEIGHT\" TEXT," + // 28: vehicleHeight
                "\"VEHICLE_NUCLEAR_LOAD\" TEXT," + // 29: vehicleNuclearLoad
                "\"TOTAL_VEHICLE_MASS\" TEXT," + // 30: totalVehicleMass
                "\"FUEL_TYPE\" TEXT," + // 31: fuelType
                "\"TRANSPORT_NUMBER\" TEXT," + // 32: transportNumber
                "\"BUSINESS_LICENSE_NO\" TEXT," + // 33: businessLicenseNo
                "\"DRIVING_LICENSE_NO\" TEXT," + // 34: drivingLicenseNo
                "\"ROAD_TRANSPORT_CERTIFICATE\" TEXT," + // 35: roadTransportCertificate
                "\"VICE_DRIVING_LICENSE\" TEXT," + // 36: viceDrivingLicense
                "\"FRONT_DRIVING_LICENSE\" TEXT," + // 37: frontDrivingLicense
                "\"ROAD_OPERATION_LICENSE\" TEXT," + // 38: roadOperationLicense
                "\"REG_TIME\" TEXT," + // 39: regTime
                "\"LICENSE_TIME\" TEXT," + // 40: licenseTime
                "\"USE_NATURE\" TEXT," + // 41: useNature
                "\"VEHICLE_ID_CODE\" TEXT," + // 42: vehicleIdCode
                "\"BS_TRAILER\" TEXT," + // 43: bsTrailer
                "\"CAR_LICENSE_OFFICE\" TEXT);"); // 44: carLicenseOffice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent succeeds silently instead of
        // raising an SQL error; the name matches the quoted name used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement with the entity's fields in column order, for greenDAO's Database
     * abstraction. Parameters are one-based, so field i goes to index i + 1. Any field left null
     * is simply not bound.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AccountInfoEntity entity) {
        // clearBindings resets every parameter to NULL first. Without it, a statement reused for
        // several entities would keep a previous entity's value in any slot this entity leaves
        // null.
        stmt.clearBindings();
 
        // When _id is null, parameter 1 stays NULL after clearBindings. On an insert, SQLite then
        // assigns the next AUTOINCREMENT rowid, which updateKeyAfterInsert later copies back into
        // the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Same pattern for every string column: a null getter result skips the bind and leaves SQL
        // NULL, while any other value, even an empty string, is stored as text. For example,
        // account binds to index 2 because its ordinal is 1.
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String positiveCard = entity.getPositiveCard();
        if (positiveCard != null) {
            stmt.bindString(3, positiveCard);
        }
 
        String reverseCard = entity.getReverseCard();
        if (reverseCard != null) {
            stmt.bindString(4, reverseCard);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(7, contactAddress);
        }
 
        String positiveOffice = entity.getPositiveOffice();
        if (positiveOffice != null) {
            stmt.bindString(8, positiveOffice);
        }
 
        String positiveStartTime = entity.getPositiveStartTime();
        if (positiveStartTime != null) {
            stmt.bindString(9, positiveStartTime);
        }
 
        String positiveTime = entity.getPositiveTime();
        if (positiveTime != null) {
            stmt.bindString(10, positiveTime);
        }
 
        String qualificationCertificate = entity.getQualificationCertificate();
        if (qualificationCertificate != null) {
            stmt.bindString(11, qualificationCertificate);
        }
 
        String driverLicenseType = entity.getDriverLicenseType();
        if (driverLicenseType != null) {
            stmt.bindString(12, driverLicenseType);
        }
 
        String employmentEndtime = entity.getEmploymentEndtime();
        if (employmentEndtime != null) {
            stmt.bindString(13, employmentEndtime);
        }
 
        String employmentNumber = entity.getEmploymentNumber();
        if (employmentNumber != null) {
            stmt.bindString(14, employmentNumber);
        }
 
        String positivDriverid = entity.getPositivDriverid();
        if (positivDriverid != null) {
            stmt.bindString(15, positivDriverid);
        }
 
        String secondLinksDriverid = entity.getSecondLinksDriverid();
        if (secondLinksDriverid != null) {
            stmt.bindString(16, secondLinksDriverid);
        }
 
        String driverNumber = entity.getDriverNumber();
        if (driverNumber != null) {
            stmt.bindString(17, driverNumber);
        }
 
        String licenseOffice = entity.getLicenseOffice();
        if (licenseOffice != null) {
            stmt.bindString(18, licenseOffice);
        }
 
        String driverNumberStarttime = entity.getDriverNumberStarttime();
        if (driverNumberStarttime != null) {
            stmt.bindString(19, driverNumberStarttime);
        }
 
        String driverNumberEndtime = entity.getDriverNumberEndtime();
        if (driverNumberEndtime != null) {
            stmt.bindString(20, driverNumberEndtime);
        }
 
        String fileNo = entity.getFileNo();
        if (fileNo != null) {
            stmt.bindString(21, fileNo);
        }
 
        String vanCode = entity.getVanCode();
        if (vanCode != null) {
            stmt.bindString(22, vanCode);
        }
 
        String vanColor = entity.getVanColor();
        if (vanColor != null) {
            stmt.bindString(23, vanColor);
        }
 
        String people = entity.getPeople();
        if (people != null) {
            stmt.bindString(24, people);
        }
 
        String businessName = entity.getBusinessName();
        if (businessName != null) {
            stmt.bindString(25, businessName);
        }
 
        String vehicleType = entity.getVehicleType();
        if (vehicleType != null) {
            stmt.bindString(26, vehicleType);
        }
 
        String vehicleLength = entity.getVehicleLength();
        if (vehicleLength != null) {
            stmt.bindString(27, vehicleLength);
        }
 
        String vehicleWidth = entity.getVehicleWidth();
        if (vehicleWidth != null) {
            stmt.bindString(28, vehicleWidth);
        }
 
        String vehicleHeight = entity.getVehicleHeight();
        if (vehicleHeight != null) {
            stmt.bindString(29, vehicleHeight);
        }
 
        String vehicleNuclearLoad = entity.getVehicleNuclearLoad();
        if (vehicleNuclearLoad != null) {
            stmt.bindString(30, vehicleNuclearLoad);
        }
 
        String totalVehicleMass = entity.getTotalVehicleMass();
        if (totalVehicleMass != null) {
            stmt.bindString(31, totalVehicleMass);
        }
 
        String fuelType = entity.getFuelType();
        if (fuelType != null) {
            stmt.bindString(32, fuelType);
        }
 
        String transportNumber = entity.getTransportNumber();
        if (transportNumber != null) {
            stmt.bindString(33, transportNumber);
        }
 
        String businessLicenseNo = entity.getBusinessLicenseNo();
        if (businessLicenseNo != null) {
            stmt.bindString(34, businessLicenseNo);
        }
 
        String drivingLicenseNo = entity.getDrivingLicenseNo();
        if (drivingLicenseNo != null) {
            stmt.bindString(35, drivingLicenseNo);
        }
 
        String roadTransportCertificate = entity.getRoadTransportCertificate();
        if (roadTransportCertificate != null) {
            stmt.bindString(36, roadTransportCertificate);
        }
 
        String viceDrivingLicense = entity.getViceDrivingLicense();
        if (viceDrivingLicense != null) {
            stmt.bindString(37, viceDrivingLicense);
        }
 
        String frontDrivingLicense = entity.getFrontDrivingLicense();
        if (frontDrivingLicense != null) {
            stmt.bindString(38, frontDrivingLicense);
        }
 
        String roadOperationLicense = entity.getRoadOperationLicense();
        if (roadOperationLicense != null) {
            stmt.bindString(39, roadOperationLicense);
        }
 
        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(40, regTime);
        }
 
        String licenseTime = entity.getLicenseTime();
        if (licenseTime != null) {
            stmt.bindString(41, licenseTime);
        }
 
        String useNature = entity.getUseNature();
        if (useNature != null) {
            stmt.bindString(42, useNature);
        }
 
        String vehicleIdCode = entity.getVehicleIdCode();
        if (vehicleIdCode != null) {
            stmt.bindString(43, vehicleIdCode);
        }
 
        String bsTrailer = entity.getBsTrailer();
        if (bsTrailer != null) {
            stmt.bindString(44, bsTrailer);
        }
 
        // Last field: ordinal 44 binds to index 45, matching the 45 columns created. An entity
        // with every field null except account would bind only index 2 and leave the other 44
        // parameters NULL.
        String carLicenseOffice = entity.getCarLicenseOffice();
        if (carLicenseOffice != null) {
            stmt.bindString(45, carLicenseOffice);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Both
     * overloads must keep identical index mappings; otherwise the stored row would depend on which
     * statement type the base class passes in.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AccountInfoEntity entity) {
        // Clears leftover values from earlier executions, for the same reason as in the other
        // overload, before the null-skipping binds below.
        stmt.clearBindings();
 
        // _id is bound with bindLong only when present, so a new entity with a null id leaves this
        // slot NULL and gets a fresh rowid on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String positiveCard = entity.getPositiveCard();
        if (positiveCard != null) {
            stmt.bindString(3, positiveCard);
        }
 
        String reverseCard = entity.getReverseCard();
        if (reverseCard != null) {
            stmt.bindString(4, reverseCard);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(7, contactAddress);
        }
 
        String positiveOffice = entity.getPositiveOffice();
        if (positiveOffice != null) {
            stmt.bindString(8, positiveOffice);
        }
 
        String positiveStartTime = entity.getPositiveStartTime();
        if (positiveStartTime != null) {
            stmt.bindString(9, positiveStartTime);
        }
 
        String positiveTime = entity.getPositiveTime();
        if (positiveTime != null) {
            stmt.bindString(10, positiveTime);
        }
 
        String qualificationCertificate = entity.getQualificationCertificate();
        if (qualificationCertificate != null) {
            stmt.bindString(11, qualificationCertificate);
        }
 
        String driverLicenseType = entity.getDriverLicenseType();
        if (driverLicenseType != null) {
            stmt.bindString(12, driverLicenseType);
        }
 
        String employmentEndtime = entity.getEmploymentEndtime();
        if (employmentEndtime != null) {
            stmt.bindString(13, employmentEndtime);
        }
 
        String employmentNumber = entity.getEmploymentNumber();
        if (employmentNumber != null) {
            stmt.bindString(14, employmentNumber);
        }
 
        String positivDriverid = entity.getPositivDriverid();
        if (positivDriverid != null) {
            stmt.bindString(15, positivDriverid);
        }
 
        String secondLinksDriverid = entity.getSecondLinksDriverid();
        if (secondLinksDriverid != null) {
            stmt.bindString(16, secondLinksDriverid);
        }
 
        String driverNumber = entity.getDriverNumber();
        if (driverNumber != null) {
            stmt.bindString(17, driverNumber);
        }
 
        String licenseOffice = entity.getLicenseOffice();
        if (licenseOffice != null) {
            stmt.bindString(18, licenseOffice);
        }
 
        String driverNumberStarttime = entity.getDriverNumberStarttime();
        if (driverNumberStarttime != null) {
            stmt.bindString(19, driverNumberStarttime);
        }
 
        String driverNumberEndtime = entity.getDriverNumberEndtime();
        if (driverNumberEndtime != null) {
            stmt.bindString(20, driverNumberEndtime);
        }
 
        String fileNo = entity.getFileNo();
        if (fileNo != null) {
            stmt.bindString(21, fileNo);
        }
 
        String vanCode = entity.getVanCode();
        if (vanCode != null) {
            stmt.bindString(22, vanCode);
        }
 
        String vanColor = entity.getVanColor();
        if (vanColor != null) {
            stmt.bindString(23, vanColor);
        }
 
        String people = entity.getPeople();
        if (people != null) {
            stmt.bindString(24, people);
        }
 
        String businessName = entity.getBusinessName();
        if (businessName != null) {
            stmt.bindString(25, businessName);
        }
 
        String vehicleType = entity.getVehicleType();
        if (vehicleType != null) {
            stmt.bindString(26, vehicleType);
        }
 
        String vehicleLength = entity.getVehicleLength();
        if (vehicleLength != null) {
            stmt.bindString(27, vehicleLength);
        }
 
        String vehicleWidth = entity.getVehicleWidth();
        if (vehicleWidth != null) {
            stmt.bindString(28, vehicleWidth);
        }
 
        String vehicleHeight = entity.getVehicleHeight();
        if (vehicleHeight != null) {
            stmt.bindString(29, vehicleHeight);
        }
 
        String vehicleNuclearLoad = entity.getVehicleNuclearLoad();
        if (vehicleNuclearLoad != null) {
            stmt.bindString(30, vehicleNuclearLoad);
        }
 
        String totalVehicleMass = entity.getTotalVehicleMass();
        if (totalVehicleMass != null) {
            stmt.bindString(31, totalVehicleMass);
        }
 
        String fuelType = entity.getFuelType();
        if (fuelType != null) {
            stmt.bindString(32, fuelType);
        }
 
        String transportNumber = entity.getTransportNumber();
        if (transportNumber != null) {
            stmt.bindString(33, transportNumber);
        }
 
        String businessLicenseNo = entity.getBusinessLicenseNo();
        if (businessLicenseNo != null) {
            stmt.bindString(34, businessLicenseNo);
        }
 
        String drivingLicenseNo = entity.getDrivingLicenseNo();
        if (drivingLicenseNo != null) {
            stmt.bindString(35, drivingLicenseNo);
        }
 
        String roadTransportCertificate = entity.getRoadTransportCertificate();
        if (roadTransportCertificate != null) {
            stmt.bindString(36, roadTransportCertificate);
        }
 
        String viceDrivingLicense = entity.getViceDrivingLicense();
        if (viceDrivingLicense != null) {
            stmt.bindString(37, viceDrivingLicense);
        }
 
        String frontDrivingLicense = entity.getFrontDrivingLicense();
        if (frontDrivingLicense != null) {
            stmt.bindString(38, frontDrivingLicense);
        }
 
        String roadOperationLicense = entity.getRoadOperationLicense();
        if (roadOperationLicense != null) {
            stmt.bindString(39, roadOperationLicense);
        }
 
        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(40, regTime);
        }
 
        String licenseTime = entity.getLicenseTime();
        if (licenseTime != null) {
            stmt.bindString(41, licenseTime);
        }
 
        String useNature = entity.getUseNature();
        if (useNature != null) {
            stmt.bindString(42, useNature);
        }
 
        String vehicleIdCode = entity.getVehicleIdCode();
        if (vehicleIdCode != null) {
            stmt.bindString(43, vehicleIdCode);
        }
 
        String bsTrailer = entity.getBsTrailer();
        if (bsTrailer != null) {
            stmt.bindString(44, bsTrailer);
        }
 
        // Index 45 here must stay in step with index 45 in the DatabaseStatement overload and with
        // the carLicenseOffice column defined last in createTable.
        String carLicenseOffice = entity.getCarLicenseOffice();
        if (carLicenseOffice != null) {
            stmt.bindString(45, carLicenseOffice);
        }
    }

    /**
     * offset is the cursor index of this entity's first column, so the key sits at offset + 0.
     * With offset 0 the key is cursor column 0; with offset 5 it is column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns a primitive and cannot return null;
        // without the check, a NULL key would come back as a number instead of null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, passing the 45 values to the constructor in ordinal
     * order. Column offset + i feeds constructor argument i, so the constructor's parameter order
     * must match the Property ordinals exactly.
     */
    @Override
    public AccountInfoEntity readEntity(Cursor cursor, int offset) {
        // Each argument maps SQL NULL to Java null and otherwise reads the cell. For example, with
        // offset 0, a row whose REAL_NAME cell is NULL yields realName null, while a row holding
        // an empty string keeps the empty string.
        AccountInfoEntity entity = new AccountInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // positiveCard
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reverseCard
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // realName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contactAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // positiveOffice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // positiveStartTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // positiveTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qualificationCertificate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // driverLicenseType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // employmentEndtime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // employmentNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // positivDriverid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // secondLinksDriverid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // driverNumber
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // licenseOffice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // driverNumberStarttime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // driverNumberEndtime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fileNo
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // vanCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // vanColor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // people
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // businessName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // vehicleType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vehicleLength
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vehicleWidth
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vehicleHeight
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // vehicleNuclearLoad
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // totalVehicleMass
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // fuelType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // transportNumber
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // businessLicenseNo
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // drivingLicenseNo
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // roadTransportCertificate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // viceDrivingLicense
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // frontDrivingLicense
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // roadOperationLicense
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // regTime
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // licenseTime
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // useNature
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // vehicleIdCode
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // bsTrailer
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // carLicenseOffice
        );
        // Returns a fresh instance; the caller decides whether to attach it to a session cache.
        return entity;
    }
     
    /**
     * Overwrites an existing instance from the cursor row instead of allocating one. Every setter
     * is called, including with null, so a column that is NULL in the database clears the field's
     * current value in memory rather than keeping it.
     */
    @Override
    public void readEntity(Cursor cursor, AccountInfoEntity entity, int offset) {
        // Key at offset + 0 is set first, with the same null check as readKey, so the instance
        // carries the stored id even when the row holds no other data.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPositiveCard(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReverseCard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRealName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContactAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPositiveOffice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPositiveStartTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPositiveTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQualificationCertificate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDriverLicenseType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmploymentEndtime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmploymentNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPositivDriverid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSecondLinksDriverid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDriverNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLicenseOffice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDriverNumberStarttime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDriverNumberEndtime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFileNo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVanCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVanColor(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPeople(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBusinessName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVehicleType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVehicleLength(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVehicleWidth(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVehicleHeight(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVehicleNuclearLoad(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTotalVehicleMass(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFuelType(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTransportNumber(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBusinessLicenseNo(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDrivingLicenseNo(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRoadTransportCertificate(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setViceDrivingLicense(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setFrontDrivingLicense(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setRoadOperationLicense(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRegTime(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setLicenseTime(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setUseNature(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setVehicleIdCode(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBsTrailer(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // Ordinal 44 is read from column offset + 44, the last column, matching readEntity's final
        // constructor argument and the bind index 45 used when writing.
        entity.setCarLicenseOffice(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. Because _id is the INTEGER PRIMARY
     * KEY, the rowid is the key itself. For example, rowId 7 sets _id to 7 and returns 7 boxed as
     * a Long for the base class to use.
     */
    @Override
    public final Long updateKeyAfterInsert(AccountInfoEntity entity, long rowId) {
        // Writes the new id into the caller's entity, so a later update or delete on the same
        // object addresses the inserted row instead of acting as if it had no key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity not yet inserted whose _id is still
     * null, so callers cannot tell those two cases apart from the result alone.
     */
    @Override
    public Long getKey(AccountInfoEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True only once _id holds a value, whether it came from updateKeyAfterInsert or from a read.
     * Unlike getKey there is no null guard, so the entity argument must not be null.
     */
    @Override
    public boolean hasKey(AccountInfoEntity entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true tells AbstractDao that instances can be changed in place, which
     * updateKeyAfterInsert and the setter-based readEntity rely on to write keys and refreshed
     * values back into existing objects.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
