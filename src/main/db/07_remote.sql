-- The games web service (RemoteClient): its address, as the code names it. Tests and README runs
-- point it at the loopback stand-in (stubs/gameservice/GameServer.java).
INSERT OR IGNORE INTO tbl_settings (settingname, valuetxt, value1, value2)
  VALUES ('serviceurl', 'https://service.example/units.asmx', '0', '0');
