-- The bundled database (res/raw/cesdperi), built by buildtools/prepare-android.sh from
-- src/main/db/*.sql in name order. Each screen's tables live in a file of their own.
CREATE TABLE tbl_dbversion (dbversion INTEGER, extra TEXT);
-- 25 is past the last upgrade script (24 = updwordguess): a new copy needs no upgrade.
INSERT INTO tbl_dbversion VALUES (25, '0');
CREATE TABLE tbl_settings (autoid INTEGER PRIMARY KEY AUTOINCREMENT, settingname TEXT,
  valuetxt TEXT, value1 TEXT, value2 TEXT);
