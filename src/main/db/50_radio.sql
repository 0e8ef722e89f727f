-- Radio and media player (MusicService, the station lists of Games and ui/Sudoku).
-- Countries 1 All, 2 Favorites and 5 MusicVideos are fixed choices of the screens; category 8 holds
-- the device media that the screens import (device 'phone', country 5, category 8).
CREATE TABLE tbl_country (iautoid INTEGER PRIMARY KEY AUTOINCREMENT, country TEXT);
INSERT INTO tbl_country (iautoid, country) VALUES (1, 'All'), (2, 'Favorites'), (3, 'United States'),
  (4, 'United Kingdom'), (5, 'MusicVideos'), (6, 'France');
CREATE TABLE tbl_categories (iautoid INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT);
INSERT INTO tbl_categories (iautoid, category) VALUES (1, 'All'), (2, 'Music'), (3, 'News'), (4, 'Jazz'),
  (5, 'Classical'), (6, 'Ambient'), (8, 'MusicVideos');
CREATE TABLE tbl_radio (iautoid INTEGER PRIMARY KEY AUTOINCREMENT, device TEXT, country INTEGER, category INTEGER,
  location TEXT, station TEXT, year TEXT, duration TEXT, album TEXT, artist TEXT, favorite INTEGER DEFAULT 0);
INSERT INTO tbl_radio (device, country, category, location, station) VALUES
  ('radio', 3, 6, 'SomaFM Groove Salad', 'http://ice1.somafm.com/groovesalad-128-mp3'),
  ('radio', 3, 6, 'SomaFM Drone Zone', 'http://ice1.somafm.com/dronezone-128-mp3'),
  ('radio', 3, 4, 'SomaFM Sonic Universe', 'http://ice1.somafm.com/sonicuniverse-128-mp3'),
  ('radio', 3, 2, 'Radio Paradise', 'http://stream.radioparadise.com/mp3-128'),
  ('radio', 3, 2, 'KEXP 90.3 Seattle', 'http://live-mp3-128.kexp.org/kexp128.mp3'),
  ('radio', 4, 3, 'BBC World Service', 'http://stream.live.vc.bbcmedia.co.uk/bbc_world_service'),
  ('radio', 6, 2, 'FIP', 'http://icecast.radiofrance.fr/fip-midfi.mp3'),
  ('radio', 6, 3, 'franceinfo', 'http://icecast.radiofrance.fr/franceinfo-midfi.mp3'),
  ('radio', 6, 5, 'France Musique', 'http://icecast.radiofrance.fr/francemusique-midfi.mp3');
-- Column 0 is the name shown and column 4 the address played; country, category and location filter and sort.
CREATE VIEW vw_station AS SELECT location, country, category, iautoid, station, device, year, duration, album, artist
  FROM tbl_radio;
CREATE VIEW vw_station_fav AS SELECT location, country, category, iautoid, station, device, year, duration, album, artist
  FROM tbl_radio WHERE favorite = 1;
CREATE VIEW vw_categories AS SELECT category, iautoid FROM tbl_categories ORDER BY iautoid;
-- Player settings. The screens read the filter rows without an order by, so they stay in this order:
-- def_fil_country, def_fil_cat, usr_fil_country, usr_fil_cat (ids; -99 = All), conect_duration (seconds).
INSERT OR IGNORE INTO tbl_settings (settingname, valuetxt, value1, value2) VALUES
  ('def_fil_country', '3', '', ''), ('def_fil_cat', '2', '', ''), ('usr_fil_country', '-99', '', ''),
  ('usr_fil_cat', '-99', '', ''), ('conect_duration', '25', '', ''),
  ('randomplay', '0', '', ''), ('contplay', '1', '', ''), ('player_status', '0', '', ''),
  ('current_display', '0', '', ''), ('rcur_title', '-99', '', ''), ('rdcur_track', '0', '', '');
