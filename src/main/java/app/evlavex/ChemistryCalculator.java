/*
 * Turns a case index and up to six numeric inputs into labelled chemistry result strings, and also
 * serves as a text-match callback. calculate picks a formula by index and sends each number
 * through formatNumber. formatNumber stores the printf pattern it chose in the public format
 * field. handleMatch compares matched text against that same field, so running a calculation
 * changes what later matches are tested against. getResult hands back the instance itself.
 */
package app.evlavex;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import textmatch.MatchCallback;
import textmatch.MatchMetadata;

public final class ChemistryCalculator implements MatchCallback {
    // Holds the text to match in handleMatch and the last number format used by formatNumber
    public String format;

    @Override
    public Object getResult() {
        return this;
    }

    /**
     * Returns false when the span from start to end equals format as text. Before returning, it
     * keeps only the low two bits of metadata.flags and sets the 4 bit; for example, flags 9
     * (binary 1001) becomes 1 | 4 = 5. Any other span leaves flags untouched and returns true.
     */
    @Override
    public boolean handleMatch(CharSequence text, int start, int end, MatchMetadata metadata) {
        if (TextUtils.equals(text.subSequence(start, end), format)) {
            metadata.flags = metadata.flags & 3 | 4;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each case reads a fixed subset of first..sixth and ignores the rest. An index without a
     * case, such as 12, a negative value or anything above 31, returns an empty list. Double
     * division by zero does not throw, so such inputs print Infinity or NaN instead of the error
     * line.
     */
    public ArrayList calculate(Integer index, double first, double second, double third, double fourth, double fifth, double sixth) {
        ArrayList result = new ArrayList();
        try {
            // Unboxing a null index throws NullPointerException here, which the catch turns into
            // the single error line.
            switch (index) {
                case 0:
                    // Example: first 10, second 2, third 4 gives 2 * 10 / 4 = 5 for the first line
                    // and 10 - 5 = 5 for the second.
                    double pureSolution = second * first / third;
                    result.add("Pure Solution(l): " + formatNumber(String.valueOf(pureSolution)));
                    result.add("Add Makeup(l): " + formatNumber(String.valueOf(first - pureSolution)));
                    break;
                case 1:
                    // first is scaled by e raised to -second / (third * fourth).
                    result.add("Rate Constant: " + formatNumber(String.valueOf(Math.exp(-second / (third * fourth)) * first)));
                    break;
                case 2:
                    result.add("Mass Number: " + formatNumber(String.valueOf(first + second)));
                    break;
                case 3:
                    result.add("Avagadro's constant: " + formatNumber(String.valueOf(second * first / (third * fourth))));
                    break;
                case 4:
                    result.add("Absorbance: " + formatNumber(String.valueOf(second * first * third)));
                    break;
                case 5:
                    result.add("Buffer Capacity(mol): " + formatNumber(String.valueOf(first / (third - second))));
                    break;
                case 6:
                    // Read first..fourth as Pi, Vi, Pf, Vf. Each line then solves Pi * Vi = Pf *
                    // Vf for one of them from the other three. Example: inputs 2, 3, 1, 6 give
                    // back 2, 3, 1 and 6.
                    double boyleFinal = third * fourth;
                    result.add("Pi (Initial pressure)= " + formatNumber(String.valueOf(boyleFinal / second)));
                    result.add("Vi (Initial Volume)= " + formatNumber(String.valueOf(boyleFinal / first)));
                    double boyleInitial = second * first;
                    result.add("Pf (Final Pressure)= " + formatNumber(String.valueOf(boyleInitial / fourth)));
                    result.add("Vf (Final Volume)= " + formatNumber(String.valueOf(boyleInitial / third)));
                    break;
                case 7:
                    result.add("Molecular Mass = " + formatNumber(String.valueOf(2.0 * first)));
                    break;
                case 8:
                    result.add("Vapour density = " + formatNumber(String.valueOf(second / third)));
                    result.add("Density of gas = " + formatNumber(String.valueOf(first * third)));
                    result.add("Density of hydrogen = " + formatNumber(String.valueOf(second * first)));
                    break;
                case 9:
                    // Read first..fourth as Vi, Ti, Vf, Tf. Each line solves Vi * Tf = Vf * Ti for
                    // one of them. Example: inputs 2, 4, 3, 6 give Vi = 4 * 3 / 6 = 2, Ti = 2 * 6
                    // / 3 = 4, Vf = 12 / 4 = 3 and Tf = 12 / 2 = 6.
                    double charlesFirst = second * third;
                    result.add("Vi, Initial Volume = " + formatNumber(String.valueOf(charlesFirst / fourth)));
                    double charlesSecond = first * fourth;
                    result.add("Ti,Initial Temperature = " + formatNumber(String.valueOf(charlesSecond / third)));
                    result.add("Vf,Final Volume = " + formatNumber(String.valueOf(charlesSecond / second)));
                    result.add("Tf,Final Temperature = " + formatNumber(String.valueOf(charlesFirst / first)));
                    break;
                case 10:
                    // Read first..sixth as Pi, Vi, Ti, Vf, Pf, Tf. Each of the six lines solves Pi
                    // * Vi * Tf = Pf * Vf * Ti for one quantity from the other five, and the
                    // shared products are computed once and reused.
                    double combinedFourthFifth = fourth * fifth;
                    double combinedNumerator = combinedFourthFifth * third;
                    result.add("Pi,Initial Pressure= " + formatNumber(String.valueOf(combinedNumerator / (sixth * second))));
                    double combinedSixthFirst = sixth * first;
                    result.add("Vi,Initial Volume= " + formatNumber(String.valueOf(combinedNumerator / combinedSixthFirst)));
                    double combinedProduct = combinedSixthFirst * second;
                    result.add("Ti,Initial Temperature= " + formatNumber(String.valueOf(combinedProduct / combinedFourthFifth)));
                    result.add("Vf,Final Volume= " + formatNumber(String.valueOf(combinedProduct / (third * fifth))));
                    double combinedThirdFourth = third * fourth;
                    result.add("Pf,Final Pressure= " + formatNumber(String.valueOf(combinedProduct / combinedThirdFourth)));
                    result.add("Tf,Final Temperature= " + formatNumber(String.valueOf(combinedThirdFourth * fifth / (second * first))));
                    break;
                case 11:
                    // second is multiplied by Avogadro's number and first is divided by it.
                    // Example: second 2 gives 1.2044283E24, which formatNumber prints in E form.
                    result.add("Mole= " + formatNumber(String.valueOf(second * 6.0221415E23)));
                    result.add("Atom= " + formatNumber(String.valueOf(first / 6.0221415E23)));
                    break;
                case 13:
                    result.add("d,Density of liquid= " + formatNumber(String.valueOf(second / third)));
                    result.add("Mass= " + formatNumber(String.valueOf(first * third)));
                    result.add("Volume= " + formatNumber(String.valueOf(second / first)));
                    break;
                case 14:
                    result.add("Df,Dilution Factor= " + formatNumber(String.valueOf(second / third)));
                    result.add("Vf,Final Volume " + formatNumber(String.valueOf(first * third)));
                    result.add("Vi,Initial Volume " + formatNumber(String.valueOf(second / first)));
                    break;
                case 15:
                    double dilutedVolume = second * first / third;
                    result.add("V2,Volume After Dilution = " + formatNumber(String.valueOf(dilutedVolume)));
                    result.add("V,Volume Of Solvent Added During Dilution " + formatNumber(String.valueOf(dilutedVolume - first)));
                    break;
                case 16:
                    double dilutionFinal = third * fourth;
                    result.add("Ci,Initial Concentration= " + formatNumber(String.valueOf(dilutionFinal / second)));
                    result.add("Vi,Initial Volume= " + formatNumber(String.valueOf(dilutionFinal / first)));
                    double dilutionInitial = second * first;
                    result.add("Cf,Required Concentration= " + formatNumber(String.valueOf(dilutionInitial / fourth)));
                    result.add("Vf,Required Volume=" + formatNumber(String.valueOf(dilutionInitial / third)));
                    break;
                case 17:
                    double equivalentFirst = second * third;
                    result.add("Ew2,Equivalent Weight= " + formatNumber(String.valueOf(equivalentFirst / fourth)));
                    double equivalentSecond = first * fourth;
                    result.add("Ew1,Equivalent Weight= " + formatNumber(String.valueOf(equivalentSecond / third)));
                    result.add("CB,Weight= " + formatNumber(String.valueOf(equivalentSecond / second)));
                    result.add("AB,Weight= " + formatNumber(String.valueOf(equivalentFirst / first)));
                    break;
                case 18:
                    double pressureVolume = third * fourth;
                    result.add("E,Enthalpy= " + formatNumber(String.valueOf(second + pressureVolume)));
                    result.add("U,internal energy= " + formatNumber(String.valueOf(first - pressureVolume)));
                    double energyDifference = first - second;
                    result.add("p,system pressure= " + formatNumber(String.valueOf(energyDifference / fourth)));
                    result.add("V,Volume= " + formatNumber(String.valueOf(energyDifference / third)));
                    break;
                case 19:
                    result.add("Acid Equivalent=" + formatNumber(String.valueOf(first / second)));
                    break;
                case 20:
                    // Example: first 1.0E-5 with second equal to third gives 5 + 0 = 5. A zero or
                    // negative argument to log10 yields -Infinity or NaN rather than an exception.
                    result.add("h,pH value =" + formatNumber(String.valueOf(-Math.log10(first) + Math.log10(second / third))));
                    break;
                case 21:
                    double gasThirdFourth = third * fourth;
                    double gasProduct = gasThirdFourth * fifth;
                    result.add("P,Pressure(Pa)= " + formatNumber(String.valueOf(gasProduct / second)));
                    result.add("V,Volume(m^3)= " + formatNumber(String.valueOf(gasProduct / first)));
                    double gasPressureVolume = second * first;
                    result.add("n,mol= " + formatNumber(String.valueOf(gasPressureVolume / (fourth * fifth))));
                    result.add("R,Gas Constant(J/K.mol)= " + formatNumber(String.valueOf(gasPressureVolume / (third * fifth))));
                    result.add("T,Temperature(K)= " + formatNumber(String.valueOf(gasPressureVolume / gasThirdFourth)));
                    break;
                case 22:
                    result.add("Mass Percent(%)= " + formatNumber(String.valueOf(first / second * 100.0)));
                    break;
                case 23:
                    result.add("Chemical Mass Percent(%)= " + formatNumber(String.valueOf(first / second * 100.0)));
                    result.add("Total solution weight= " + formatNumber(String.valueOf(first + second)));
                    break;
                case 24:
                    result.add("Amount of Heat Released = " + formatNumber(String.valueOf(second * first * third)));
                    break;
                case 25:
                    result.add("Molarity(mol/l) = " + formatNumber(String.valueOf(0.001 * first / second)));
                    break;
                case 26:
                    // The cube root comes from pow(x, 0.3333333333), applied to second to the
                    // fourth power divided by first.
                    result.add("Liquid Thermal Conductivity,k,(w/mC)= "
                            + formatNumber(String.valueOf(3.56E-5 * third * Math.pow(Math.pow(second, 4.0) / first, 0.3333333333))));
                    break;
                case 27:
                    result.add("Gas Thermal Conductivity,k,(w/mC)= " + formatNumber(String.valueOf((10.4 / third + second) * first)));
                    break;
                case 28:
                    result.add("Osmotic pressure: " + formatNumber(String.valueOf(second * first * third * fourth * fifth)));
                    break;
                case 29:
                    result.add("Percentage of Soluble Protein: " + formatNumber(String.valueOf((first - second) * 43.78125 * third / fourth)));
                    break;
                case 30:
                    // Antoine form 10^(A - B / (C + first)). Because the test is first < 99, the
                    // value 99 and anything below 1 take the second constant set. Example: first 1
                    // gives 10^(8.07131 - 7.38243), about 4.885.
                    double antoineTerm;
                    double antoineConstant;
                    // Different constants apply inside and outside the 1..99 range
                    if (first >= 1.0 && first < 99.0) {
                        antoineTerm = 1730.63 / (233.426 + first);
                        antoineConstant = 8.07131;
                    } else {
                        antoineTerm = 1810.94 / (244.485 + first);
                        antoineConstant = 8.14019;
                    }
                    result.add("Water Vapour Pressure: " + formatNumber(String.valueOf(Math.pow(10.0, antoineConstant - antoineTerm))));
                    break;
                case 31:
                    // 0.693 approximates ln 2, so the factor roughly doubles first each time
                    // second grows by third. Example: first 100 with second equal to third gives
                    // about 199.97.
                    result.add("Activity @ time 0: " + formatNumber(String.valueOf(first * Math.exp(second * 0.693 / third))));
                    break;
            }
        } catch (Exception ignore) {
            result.add("Calculation Error! Check Data");
        }
        return result;
    }

    /**
     * Numeric text is reprinted with four decimals. It uses scientific form when the text is
     * longer than 12 characters or already holds an exponent, and fixed form otherwise.
     * String.valueOf(1 / 3.0) is "0.3333333333333333" (18 characters) and becomes "3.3333E-01",
     * while "2.5" becomes "2.5000". NaN and Infinity parse successfully, so they reach
     * String.format and print as NaN and Infinity.
     */
    public String formatNumber(String value) {
        try {
            boolean flag = false;
            try {
                Double.parseDouble(value);
                flag = true;
            } catch (NumberFormatException ex) {
            }

            if (flag) {
                // Writing the field rather than a local is what later alters the comparison in
                // handleMatch.
                if (value.length() > 12 || value.toLowerCase(Locale.US).contains("e")) format = "%1.4E";
                else format = "%1.4f";
                return String.format(Locale.US, format, Double.valueOf(value));


            } else {
                // Text that does not parse is returned unchanged, unless it lowercases to exactly
                // "nana".
                String str = value.toLowerCase(Locale.US);
                if (str.equals("nana")) return "Division by 0 error, check data entry and try again.";
            }

            return value;
        } catch (Exception ex) {
            // Catches failures the inner catch misses. A null value, for example, makes
            // parseDouble throw NullPointerException.
            return "Error,check data,try again. " + ex.getMessage();
        }
    }
}
