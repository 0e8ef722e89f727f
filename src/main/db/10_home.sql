-- Chemical data (HomeFragment, ChemicalData) and the property tables the calculator
-- (SlideshowFragment) reads. The groups of "Chemical Data" are the rows of tblcalsolvers; each
-- data group is a vw* view (key column first) over its table.
CREATE TABLE tblcalonlinename (calonlinename TEXT, icalcvalue INTEGER);
INSERT INTO tblcalonlinename VALUES ('Chemical Data', 1);
CREATE TABLE tblcalsolvers (icalsolver INTEGER PRIMARY KEY, calsolvers TEXT, icalnamerefernce INTEGER, imagename TEXT);
INSERT INTO tblcalsolvers (calsolvers, icalnamerefernce, imagename) VALUES
 ('Periodic Table', 1, NULL), ('Gas Data', 1, NULL), ('Solids Data', 1, NULL), ('Liquids Data', 1, NULL),
 ('Organic Data', 1, NULL), ('Physical Data', 1, NULL), ('Thermodynamic Data', 1, NULL),
 ('Thermodynamic Data1', 1, NULL), ('General Chemical Data', 1, NULL), ('Acid Base Indicators', 1, NULL),
 ('List of Oxides', 1, NULL), ('List of Bases', 1, NULL), ('List of Acids', 1, NULL),
 ('List of Water Insoluble Common Compounds', 1, NULL), ('Chemical - Laboratory Apparatus', 1, 'PicLabApparatus');

CREATE TABLE Peridiocdata (ElementName TEXT, AtomicSymbol TEXT, [AtomicNo.] INTEGER, YearDiscovered TEXT,
 AtomicMass REAL, [MeltingPoint°C] REAL, [BoilingPoint°C] REAL, StateatRoomTemp TEXT, [Densityg/ml] REAL,
 [Electronegativity(Pauling)] REAL, [ElectronAffinity(eV)] REAL, CommonOxidationStates TEXT, IonsCommonlyFormed TEXT,
 ElectronConfiguration TEXT, [AtomicRadius(Å)] REAL, [IonicRadius(Å)] TEXT, [CovalentRadius(Å)] REAL,
 [AtomicVolume(cm^3mol)] REAL, CrystalStructure TEXT, [ElectricalConductivity(mhocm)] REAL, [SpecificHeat(J/gK)] REAL,
 [HeatofFusion(kJ/mol)] REAL, [HeatofVaporization(kJ/mol)] REAL, [ThermalConductivity(W/(mK))] REAL,
 [mg/kginEarthscrust] REAL, SourceFrom TEXT, ChemicalStructure TEXT, [Usedfor/in] TEXT, HydridesPossible TEXT, OxidesPossible TEXT);
INSERT INTO Peridiocdata VALUES
 ('Hydrogen', 'H', 1, '1766', 1.008, -259.14, -252.87, 'Gas', 0.0000899, 2.20, 0.754, '+1, -1', 'H+, H-', '1s1',
  0.53, '2.08 (H-)', 0.32, 14.1, 'Hexagonal', NULL, 14.304, 0.117, 0.904, 0.1805, 1400,
  'Steam reforming of natural gas, electrolysis of water', 'Diatomic molecule H2', 'Ammonia synthesis, hydrogenation of oils, rocket fuel', '-', 'H2O, H2O2'),
 ('Helium', 'He', 2, '1868', 4.0026, -272.2, -268.93, 'Gas', 0.0001785, NULL, 0, '0', 'none', '1s2',
  0.31, '-', 0.28, 31.8, 'Hexagonal close-packed', NULL, 5.193, 0.0138, 0.0829, 0.1513, 0.008,
  'Fractional distillation of natural gas', 'Monatomic gas', 'Balloons, cryogenics, shielding gas for welding', 'none', 'none'),
 ('Carbon', 'C', 6, 'Ancient', 12.011, 3550, 4827, 'Solid', 2.267, 2.55, 1.262, '+4, +2, -4', 'C4- (carbide)', '[He] 2s2 2p2',
  0.67, '0.16 (C4+)', 0.77, 5.31, 'Hexagonal (graphite)', 0.00061, 0.709, 117, 715, 129, 200,
  'Graphite and coal mining, natural diamonds', 'Graphite layers, diamond network', 'Steel making, fuels, pencils, cutting tools', 'CH4, C2H6, C2H4, C2H2', 'CO, CO2'),
 ('Oxygen', 'O', 8, '1774', 15.999, -218.79, -182.96, 'Gas', 0.001429, 3.44, 1.461, '-2', 'O2-', '[He] 2s2 2p4',
  0.48, '1.40 (O2-)', 0.73, 14.0, 'Cubic', NULL, 0.918, 0.444, 6.82, 0.02658, 461000,
  'Fractional distillation of liquid air', 'Diatomic molecule O2', 'Steel making, medical breathing gas, welding', 'H2O, H2O2', 'O3 (ozone)'),
 ('Sodium', 'Na', 11, '1807', 22.990, 97.79, 882.9, 'Solid', 0.968, 0.93, 0.548, '+1', 'Na+', '[Ne] 3s1',
  1.90, '1.02 (Na+)', 1.54, 23.7, 'Body-centred cubic', 0.21, 1.228, 2.60, 97.42, 142, 23600,
  'Electrolysis of molten sodium chloride', 'Metallic lattice', 'Street lamps, reactor coolant, sodium compounds', 'NaH', 'Na2O, Na2O2'),
 ('Iron', 'Fe', 26, 'Ancient', 55.845, 1538, 2862, 'Solid', 7.874, 1.83, 0.151, '+2, +3', 'Fe2+, Fe3+', '[Ar] 3d6 4s2',
  1.56, '0.78 (Fe2+), 0.65 (Fe3+)', 1.17, 7.1, 'Body-centred cubic', 0.0993, 0.449, 13.81, 340, 80.4, 56300,
  'Blast furnace reduction of haematite and magnetite', 'Metallic lattice', 'Steel, cast iron, magnets, construction', 'none stable', 'FeO, Fe2O3, Fe3O4');
CREATE VIEW vwperidiocdata AS SELECT * FROM Peridiocdata;

CREATE TABLE gasdata (GasName TEXT, [Density(kg/m^3)] REAL, [MeltingPoint°C] REAL, [BoilingPoint°C] REAL,
 [ThermalConductivity(W/mK)] REAL, [SpecificHeatCapacity(KJ/KgK)] REAL, [SpecificHeatCv(KJ/kgK)] REAL);
INSERT INTO gasdata VALUES ('Nitrogen', 1.251, -210.0, -195.8, 0.0240, 1.040, 0.743),
 ('Oxygen', 1.429, -218.8, -183.0, 0.0245, 0.918, 0.658), ('Carbon dioxide', 1.977, -56.6, -78.5, 0.0146, 0.844, 0.655),
 ('Hydrogen', 0.0899, -259.1, -252.9, 0.168, 14.30, 10.16), ('Helium', 0.1786, -272.2, -268.9, 0.142, 5.193, 3.12),
 ('Methane', 0.717, -182.5, -161.5, 0.030, 2.226, 1.70);
CREATE VIEW vwgasdata AS SELECT * FROM gasdata;

CREATE TABLE solidsdata (SolidName TEXT, [Density(kg/m^3)] REAL, [MeltingPoint°C] REAL, [BoilingPoint°C] REAL,
 [ThermalConductivity(W/mK)] REAL, [SpecificHeatCapacity(KJ/KgK)] REAL);
INSERT INTO solidsdata VALUES ('Aluminium', 2700, 660.3, 2470, 237, 0.897), ('Copper', 8960, 1084.6, 2562, 401, 0.385),
 ('Iron', 7874, 1538, 2862, 80.4, 0.449), ('Lead', 11340, 327.5, 1749, 35.3, 0.129),
 ('Silver', 10490, 961.8, 2162, 429, 0.235), ('Gold', 19300, 1064.2, 2856, 318, 0.129);
CREATE VIEW vwsolidsdata AS SELECT * FROM solidsdata;

CREATE TABLE liquids_data (LiquidName TEXT, [Density(kg/m^3)] REAL, MeltingPointoC REAL, BoilingPointoC REAL,
 [ThermalConductivity(W/mK)] REAL, [SpecificHeatCapacity(KJ/KgK)] REAL);
INSERT INTO liquids_data VALUES ('Water', 998, 0.0, 100.0, 0.598, 4.182), ('Ethanol', 789, -114.1, 78.4, 0.167, 2.44),
 ('Acetone', 791, -94.7, 56.1, 0.161, 2.16), ('Glycerol', 1261, 17.8, 290, 0.285, 2.43),
 ('Mercury', 13534, -38.83, 356.7, 8.3, 0.140), ('Benzene', 876, 5.5, 80.1, 0.141, 1.74);
CREATE VIEW vwliquids_data AS SELECT * FROM liquids_data;

CREATE TABLE organicdata (CompoundName TEXT, MolecularWeight REAL, FormandColour TEXT, CompoundSpecificGravity REAL,
 [CompoundMeltingPoint(oC)] TEXT, [CompoundBoilingPoint(oC)] TEXT, CompoundSolubility100partscoldwater TEXT,
 CompoundSolubility100partsAlcohol TEXT, CompoundSolubility100partsEther TEXT);
INSERT INTO organicdata VALUES ('Acetic acid', 60.05, 'colourless liquid', 1.049, '16.6', '117.9', 'miscible', 'miscible', 'miscible'),
 ('Acetone', 58.08, 'colourless liquid', 0.791, '-94.7', '56.1', 'miscible', 'miscible', 'miscible'),
 ('Benzene', 78.11, 'colourless liquid', 0.879, '5.5', '80.1', '0.18', 'miscible', 'miscible'),
 ('Ethanol', 46.07, 'colourless liquid', 0.789, '-114.1', '78.3', 'miscible', 'miscible', 'miscible'),
 ('Phenol', 94.11, 'colourless needles', 1.071, '40.9', '181.7', '8.3', 'very soluble', 'very soluble'),
 ('Urea', 60.06, 'white tetragonal crystals', 1.335, '133', 'decomposes', '108', '5', 'insoluble');
CREATE VIEW vworganicdata AS SELECT * FROM organicdata;

-- Formula holds the compound's name and CompoundName its structure (shown as "Compound Name"
-- and "Structure"); CriticalVolume in m^3/kmol.
CREATE TABLE physorgdata (Formula TEXT, CompoundName TEXT, MolecularWeight REAL, [NormalFreezingPoint(oC)] REAL,
 [NormalBoilingPoint(oC)] REAL, [CriticalTemperature(K)] REAL, [CriticalPressure(bar)] REAL, [CriticalVolume(m^3/Mol)] REAL,
 [LiquidDensity(kg/m^3)] REAL, [ReferenceTemperatureforLiquidDensity(°C)] REAL, [Heatofvaporisationatnormalboilingpoint(J/Mol)] REAL,
 [StdEnthalyofformation@298K(kJ/mol)] REAL, [StdGibbsenergyofformation@298K(kJ/mol)] REAL);
INSERT INTO physorgdata VALUES ('Methane', 'CH4', 16.043, -182.5, -161.5, 190.6, 46.0, 0.0986, 425, -161.5, 8180, -74.87, -50.8),
 ('Ethane', 'CH3CH3', 30.070, -182.8, -88.6, 305.3, 48.7, 0.1455, 544, -88.6, 14690, -84.0, -32.0),
 ('Propane', 'CH3CH2CH3', 44.097, -187.6, -42.1, 369.8, 42.5, 0.200, 581, -42.1, 19040, -104.7, -24.4),
 ('Ammonia', 'NH3', 17.031, -77.7, -33.3, 405.4, 113.5, 0.0725, 682, -33.3, 23350, -45.9, -16.4),
 ('Water', 'H2O', 18.015, 0.0, 100.0, 647.1, 220.6, 0.0559, 998, 20, 40660, -241.8, -228.6),
 ('Benzene', 'C6H6', 78.114, 5.5, 80.1, 562.0, 48.9, 0.256, 876, 20, 30720, 82.9, 129.7);
CREATE VIEW vwphysorgdata AS SELECT * FROM physorgdata;

CREATE TABLE thermdata1 (Formula TEXT, CompoundName TEXT, [Enthalpy(KJ/mol)] REAL, [GibbsFreeEnergy(KJ/mol)] REAL,
 [Density(Kg/m^3)] REAL, [HeatCapacity(J/molk)] REAL);
INSERT INTO thermdata1 VALUES ('H2O', 'Water (l)', -285.83, -237.13, 997, 75.29),
 ('CO2', 'Carbon dioxide (g)', -393.51, -394.36, 1.81, 37.11), ('NH3', 'Ammonia (g)', -45.90, -16.45, 0.70, 35.06),
 ('NaCl', 'Sodium chloride (s)', -411.15, -384.14, 2165, 50.50), ('CaCO3', 'Calcium carbonate, calcite (s)', -1206.9, -1128.8, 2710, 81.88),
 ('CH4', 'Methane (g)', -74.81, -50.72, 0.657, 35.31);
CREATE VIEW vwthermdata1 AS SELECT * FROM thermdata1;
CREATE TABLE thermod1 (CompoundName TEXT, Formula TEXT, [Enthalpy(KJ/mol)] REAL, [GibbsFreeEnergy(KJ/mol)] REAL,
 [Density(Kg/m^3)] REAL, [HeatCapacity(J/molk)] REAL);
INSERT INTO thermod1 VALUES ('Ethanol', 'C2H5OH (l)', -277.7, -174.8, 789, 112.3), ('Acetic acid', 'CH3COOH (l)', -484.5, -389.9, 1049, 123.3),
 ('Benzene', 'C6H6 (l)', 49.0, 124.5, 876, 136.0), ('Glucose', 'C6H12O6 (s)', -1273.3, -910.4, 1540, 218.2),
 ('Methanol', 'CH3OH (l)', -238.7, -166.3, 792, 81.1), ('Sucrose', 'C12H22O11 (s)', -2226.1, -1544.3, 1587, 424.3);
CREATE VIEW vwthermod1 AS SELECT * FROM thermod1;

-- Each column holds the value that the next column's name describes (the view's labels are
-- shifted by one: CompoundFormula is shown as "Compound Name", MolecularWeight as "Compound Formula", ...).
CREATE TABLE gen_chem_data (CompoundFormula TEXT, MolecularWeight TEXT, CompoundColour REAL, CompoundCrystallineForm TEXT,
 CompoundSpecificGravity TEXT, [CompoundMeltingPoint(oC)] REAL, [CompoundBoilingPoint(oC)] TEXT, CompoundSolubility100partscoldwater TEXT,
 CompoundSolubility100partshotwater TEXT, CompoundSolubility100partsotherreagents TEXT, Column10 TEXT);
INSERT INTO gen_chem_data VALUES
 ('Sodium chloride', 'NaCl', 58.44, 'colourless', 'cubic', 2.165, '801', '1413', '35.7', '39.12', 'soluble in glycerol'),
 ('Potassium nitrate', 'KNO3', 101.10, 'colourless', 'rhombic', 2.109, '334', 'decomposes at 400', '13.3', '247', 'slightly soluble in alcohol'),
 ('Copper(II) sulfate pentahydrate', 'CuSO4.5H2O', 249.68, 'blue', 'triclinic', 2.286, 'loses 4 H2O at 110', 'loses 5 H2O at 150', '31.6', '203.3', 'soluble in methanol'),
 ('Silver nitrate', 'AgNO3', 169.87, 'colourless', 'rhombic', 4.352, '212', 'decomposes at 444', '122', '952', 'soluble in ether and glycerol');
CREATE VIEW vwgen_chem_data AS SELECT * FROM gen_chem_data;

CREATE TABLE acid_base_indicts (Indicator TEXT, pHRange TEXT, AcidColour TEXT, BaseColour TEXT);
INSERT INTO acid_base_indicts VALUES ('Thymol blue', '1.2 - 2.8', 'red', 'yellow'), ('Methyl orange', '3.1 - 4.4', 'red', 'yellow'),
 ('Methyl red', '4.4 - 6.2', 'red', 'yellow'), ('Litmus', '4.5 - 8.3', 'red', 'blue'),
 ('Bromothymol blue', '6.0 - 7.6', 'yellow', 'blue'), ('Phenolphthalein', '8.2 - 10.0', 'colourless', 'pink');
CREATE VIEW vwacid_base_indicts AS SELECT * FROM acid_base_indicts;

-- "List of ..." groups: shown whole, one "name : formula" line a row.
CREATE TABLE tbloxides (compname TEXT, formula TEXT);
INSERT INTO tbloxides VALUES ('Aluminium oxide', 'Al2O3'), ('Calcium oxide', 'CaO'), ('Carbon dioxide', 'CO2'),
 ('Iron(III) oxide', 'Fe2O3'), ('Magnesium oxide', 'MgO'), ('Sulfur dioxide', 'SO2');
CREATE TABLE tblbases (compname TEXT, formula TEXT);
INSERT INTO tblbases VALUES ('Ammonium hydroxide', 'NH4OH'), ('Calcium hydroxide', 'Ca(OH)2'), ('Magnesium hydroxide', 'Mg(OH)2'),
 ('Potassium hydroxide', 'KOH'), ('Sodium hydroxide', 'NaOH');
CREATE TABLE tblacids (acidname TEXT, formula TEXT);
INSERT INTO tblacids VALUES ('Acetic acid', 'CH3COOH'), ('Hydrochloric acid', 'HCl'), ('Nitric acid', 'HNO3'),
 ('Phosphoric acid', 'H3PO4'), ('Sulfuric acid', 'H2SO4');
CREATE TABLE tblwaterinsol (compname TEXT, formula TEXT);
INSERT INTO tblwaterinsol VALUES ('Barium sulfate', 'BaSO4'), ('Calcium carbonate', 'CaCO3'), ('Copper(II) sulfide', 'CuS'),
 ('Iron(III) hydroxide', 'Fe(OH)3'), ('Silver chloride', 'AgCl');
