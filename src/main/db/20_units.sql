-- Unit converter (GalleryFragment): groups and conversions. A conversion "A to B" multiplies by
-- intconvert (the reverse divides by it); the temperature rows hold the formulas the code evaluates.
-- Group 38 "Favorites" lists the units marked favorite = 1 (GalleryFragment treats group "38" so).
INSERT INTO tbl_unitgroups (intgroup, fld_groupname, intdisplay) VALUES
  (1, 'Length', 1), (2, 'Mass', 1), (3, 'Temperature', 1), (4, 'Pressure', 1), (5, 'Energy', 1),
  (6, 'Volume', 1), (38, 'Favorites', 1);
INSERT INTO tbl_unitnames (intgroup, fld_txtunitname1, intconvert) VALUES
  (1, 'Meters to Feet', '3.280839895'),
  (1, 'Inches to Centimeters', '2.54'),
  (1, 'Miles to Kilometers', '1.609344'),
  (1, 'Yards to Meters', '0.9144'),
  (1, 'Angstroms to Nanometers', '0.1'),
  (2, 'Kilograms to Pounds', '2.2046226218'),
  (2, 'Pounds to Grams', '453.59237'),
  (2, 'Ounces to Grams', '28.349523125'),
  (2, 'Atomic Mass Units to Grams', '1.66053906660E-24'),
  (3, 'Kelvin to Celsius', 'X - 273.15'),
  (3, 'Celsius to Fahrenheit', '(9/5)*X + 32'),
  (3, 'Kelvin to Fahrenheit', '(9/5)*(X - 273.15) + 32'),
  (3, 'Celsius to Rankine', '(9/5)*(X + 273.15)'),
  (4, 'Atmospheres to Pascals', '101325'),
  (4, 'Atmospheres to mmHg', '760'),
  (4, 'Bars to Pascals', '100000'),
  (4, 'psi to Kilopascals', '6.894757293168'),
  (5, 'Calories to Joules', '4.184'),
  (5, 'Electronvolts to Joules', '1.602176634E-19'),
  (5, 'Kilowatt Hours to Megajoules', '3.6'),
  (6, 'Liters to Milliliters', '1000'),
  (6, 'US Gallons to Liters', '3.785411784'),
  (6, 'Cubic Feet to Liters', '28.316846592');
