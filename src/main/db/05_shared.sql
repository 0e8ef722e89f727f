-- Tables that several screens share (their rows come with each screen's own file).
-- Unit converter (GalleryFragment) and calculator constants (SlideshowFragment, group 37).
CREATE TABLE tbl_unitgroups (intgroup INTEGER PRIMARY KEY, fld_groupname TEXT, intdisplay INTEGER DEFAULT 1);
CREATE TABLE tbl_unitnames (intgroup INTEGER, fld_txtunitname1 TEXT, intconvert TEXT, favorite INTEGER DEFAULT 0);
-- Games (ui/Sudoku, Games) and the games web service (RemoteClient).
CREATE TABLE tbl_suokudo (snumbers TEXT, isolution INTEGER, rownumber INTEGER, game_type TEXT, game_size TEXT,
  compnumids TEXT, gamelevel TEXT, slnnumbers TEXT, gamecreate TEXT);
CREATE TABLE tbl_suokudosln (snumbers TEXT, isolution INTEGER, rownumber INTEGER, compnumids TEXT, slnnumbers TEXT,
  gametype TEXT, cnumbers TEXT, elapsedtime TEXT);
CREATE TABLE tbl_suokudouser (snumbers TEXT, isolution INTEGER, rownumber INTEGER);
CREATE TABLE tbl_wordguess (gword TEXT, wlegth INTEGER, ssytem INTEGER, svalue TEXT, extra1 TEXT, extra2 TEXT);
CREATE TABLE tbl_wordguesssave1 (gtype TEXT, wlength TEXT, wg1 TEXT, wg2 TEXT, wg3 TEXT, wg4 TEXT, wg5 TEXT, wg6 TEXT,
  wg7 TEXT, wg8 TEXT, wg9 TEXT, wg10 TEXT, wg11 TEXT, wg12 TEXT, extra1 TEXT, extra2 TEXT);
CREATE TABLE tbl_numberguesssave1 (gtype TEXT, wlength TEXT, wg1 TEXT, wg2 TEXT, wg3 TEXT, wg4 TEXT, wg5 TEXT, wg6 TEXT,
  wg7 TEXT, wg8 TEXT, wg9 TEXT, wg10 TEXT, wg11 TEXT, wg12 TEXT, extra1 TEXT, extra2 TEXT);
