-- Calculator (SlideshowFragment): physical constants (tbl_unitnames group 37, CODATA 2018 values in
-- SI units) and the number format it reads from tbl_settings (decformat = decimals, scinumber 0 = off).
INSERT INTO tbl_unitnames (intgroup, fld_txtunitname1, intconvert, favorite) VALUES
  (37, 'Avogadro constant (1/mol)', '6.02214076E23', 0),
  (37, 'Speed of light in vacuum (m/s)', '299792458', 0),
  (37, 'Planck constant (J s)', '6.62607015E-34', 0),
  (37, 'Boltzmann constant (J/K)', '1.380649E-23', 0),
  (37, 'Elementary charge (C)', '1.602176634E-19', 0),
  (37, 'Molar gas constant (J/(mol K))', '8.314462618', 0),
  (37, 'Faraday constant (C/mol)', '96485.33212', 0),
  (37, 'Newtonian constant of gravitation (m^3/(kg s^2))', '6.67430E-11', 0),
  (37, 'Electron mass (kg)', '9.1093837015E-31', 0),
  (37, 'Proton mass (kg)', '1.67262192369E-27', 0),
  (37, 'Atomic mass constant (kg)', '1.66053906660E-27', 0),
  (37, 'Standard acceleration of gravity (m/s^2)', '9.80665', 0),
  (37, 'Standard atmosphere (Pa)', '101325', 0);
INSERT OR IGNORE INTO tbl_settings (settingname, valuetxt, value1, value2) VALUES
  ('decformat', '4', '', ''),
  ('scinumber', '0', '', '');
