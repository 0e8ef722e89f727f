/*
 * Evaluates an infix arithmetic text with + - * / ^, brackets, implied multiplication and the
 * one-letter functions S, C and T, returning the value followed by "|true" or an "Error!" message.
 * evaluate first scans the characters into two parallel lists: operand values, and the operator
 * after each one. Every bracketed part is solved by a recursive call on its inner text. Further
 * passes then apply powers, then products, quotients and functions left to right, copy each run's
 * result back to its first slot, and finally add and subtract. isOperator helps the scan detect
 * implied multiplication before "(", and the listener callbacks keep no state.
 */
package app.evlavex;

import calculator.CalculatorListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This class parses an expression and evaluates it while making considerations
 * for operator precedence.
 */
public final class ExpressionEvaluator implements CalculatorListener {

    /**
     * This method parses an expression and evaluates it.
     *
     * @param exp       Expression to evaluate
     * @param prec      Offset passed on to nested evaluations
     * @param inv       Requests the inverse trig functions
     * @param deg       Requests degrees to be used if true
     * @param hyp       Requests hyperbolic functions if true
     * @param rad       Requests radians
     * @param trig      Requests trig functions
     * @param shiftFlag Shortens C, S and T to one upper-case letter, skipping the two letters after it
     * @return The answer followed by "|true" if successful, else an error message or "false".
     */
    public static String evaluate(String exp, int prec,
            boolean inv, boolean deg, boolean hyp,
            boolean rad, boolean trig, boolean shiftFlag) {
        // f is the insertion index into the two lists. canAppendToDec becomes 1 once the current
        // number has a decimal point, so a second point can be rejected. position remembers where
        // a "(" stood while its partner is searched for.
        int f = 0;
        int canAppendToDec = 0;
        int position = 0;
        // answer[0] receives the text returned by the nested evaluation of a bracketed part.
        String answer[] = new String[2];
        String expression = null, trigMode = null;
        int expLength = 0, flag = 0;
        // negNo is 1 while an odd number of unary minus signs waits for the next operand. bc and
        // cc count opening and closing brackets during the match search. k changes meaning by
        // stage: it is the matching ")" during the scan, then i + 1 or i - 1 in the passes.
        int g = 0, k = 0, cc = 0, bc = 0, negNo = 0;
        // After the final operand is pushed, expVals holds exactly one more entry than op, and
        // op.get(i) sits between expVals.get(i) and expVals.get(i + 1). Every push to op below is
        // paired with a push to expVals, so each pass can read index i + 1.
        ArrayList<Double> expVals = new ArrayList<>();//Stores expression value 
        ArrayList<String> op = new ArrayList<>();//Stores operator at convenient indice
        // temp is never changed from 0.0, so each push first inserts 0.0. The slot is then set to
        // the real operand, or to 0.0 when no digits were collected, as before a leading function
        // letter.
        double temp = 0.0;
        double groupedVal = 0.0;//Value of the last bracketed expression
        String expVal = "";
        // throwAway records whether the collected digits failed to parse. A failed or empty number
        // becomes the operand 0.0 instead of an error, which is how a function letter with nothing
        // before it gets its placeholder left operand.
        boolean throwAway = false;
        // implied is true when the "(" being handled follows a value rather than an operator; it
        // also selects which error text is returned for that bracket.
        boolean implied = false;
        // Any exception thrown in the scan or the passes, such as a parse failure or an index past
        // the list end, is caught at the bottom and turned into the plain result "false".
        try {
            //Which trig function, normal,hyperbolic or some else
            trigMode = (!hyp) ? "normal" : "hype";
            expVals.clear();
            op.clear();
            //Get rid of any hard returns,soft returns, and carriage returns 
            String s1 = exp.trim().replace("\r\n", "").replace("\r", "");
            String s2 = s1.replace("\n", "");
            expression = s2;
            //Turn C,S, or T to upper characters and skip the two letters after it.
            String expression2 = "";
            int exprLen2 = 
              (expression == null) ? 0 : expression.length();
            // With shiftFlag set, any of S, T, C, s, c or t is kept as one upper-case letter and
            // the next two characters are skipped, so "cos(0)" becomes "C(0)". Nested calls pass
            // false because their text is already shortened.
            for (int i = 0; i < exprLen2; i++) {
                String xx = expression.substring(i, i + 1);
                if (shiftFlag) {
                    switch (xx) {
                        case "S":
                        case "T":
                        case "C":
                        case "s":
                        case "c":
                        case "t":
                            xx = xx.toUpperCase(Locale.US);
                            i += 2;
                            break;
                    }
                }
                expression2 += xx;
            }
            expression = expression2;
            expression = expression.trim();
            expLength = 
              (expression == null) ? 0 : expression.length();
            expVal = "";
            // The check runs after shortening, so an input made only of whitespace or line breaks
            // also lands here.
            if (expLength == 0) {
                return "Error!" + "No expression to evaluate";
            }
            flag = -1;//Index of the ) closing a held bracketed value, -1 if none
            // g is the index of the first character inside the current bracket, the start of the
            // substring handed to the nested call.
            g = -1;
            bc = 0;//(
            cc = 0;//)
            negNo = 0;
            k = 0;//Position of decider element/operator
            temp = 0.0;
            //Split the expression into operands and operators
            for (int i = 0; i < expLength; i++) {
                String x = expression.substring(i, i + 1);
                switch (x) {
                    case "S":
                    case "T":
                    case "C":
                    case "s":
                    case "^"://Power 
                        // A function or power needs collected digits or a bracket value pending in
                        // groupedVal. The letters S, T and C pass without one and take 0.0 as
                        // their left operand, which the function pass does not read.
                        if (!expVal.equals("") || (flag > -1)) {

                        } else {//No number before the operator
                            //Only functions may stand without a number before them
                            if(!(x.equals("S")||x.equals("T")||x.equals("C"))){
                           return "Error!" + "A number before ( " + x + " ).";
                          }
                        }
                        // An operator as the final character has no right operand, so it is
                        // rejected here rather than left for the passes to read past the list.
                        if (i == (expLength - 1)) {
                            return "Error!" + "A number before ( " + x + " ).";
                        }
                        //Place holder '0' at its expvals array if there's nothing inbetween
                        //the operators,dis will be changed to actual value during calculation
                        f = expVals.size();
                        expVals.add(f, temp);//which index to put operand entered
                        op.add(f, "*");//which index to put operator
                        //A minus before a power becomes a factor of -1
                        if (negNo == 1 && x.equals("^")) {
                            // Example: "-2^2" reaches this point with negNo 1 and expVal "2". Slot
                            // f becomes -1 with "*", a second slot is added for the base, and the
                            // lists end as [-1, 2, 2] with [*, ^]. The power is taken first, so
                            // the result is -4.
                            expVals.set(f, -1.0);
                            op.set(f, "*");
                            // The test f + 1 > 1 means f is at least 1, so op.get(f - 1) exists.
                            // After "/" or "^" the -1 slot takes that operator to keep its
                            // meaning; "8/-2^2" runs as 8 / -1 / 4 = -2.
                            if ((f + 1) > 1) {
                                switch (op.get(f - 1)) {
                                    case "/":
                                        op.set(f, "/");
                                        break;
                                    case "^":
                                        op.set(f, "^");
                                        break;
                                }
                            }
                            // f now points one past the base slot, just as f++ in the plain branch
                            // leaves f one past its single new slot; both branches then fill slot
                            // f - 1.
                            f = f + 2;
                            expVals.add(f - 1, temp);//which index to put operand entered
                            op.add(f - 1, "*");//which index to put operator
                            negNo = 0;
                        } else {
                            f++;
                        }
                        //Expvals array values are pushed right if operand entered are value of bracketed exp
                        if ((flag) > -1) {
                            expVals.set(f - 1, (double) groupedVal);
                            if (negNo == 1) {
                                expVals.set(f - 1, expVals.get(f - 1) * -1);
                            }
                            flag = -1;

                        } else {
                            // parseDouble is called only to test the text. The empty string that a
                            // leading function letter leaves throws, and the operand becomes 0.0.
                            try {
                                Double.parseDouble(expVal);
                                throwAway = false;
                            } catch (NumberFormatException e) {
                                throwAway = true;
                            }
                            if (throwAway) {
                                expVals.set(f - 1, 0.0);
                            } else {
                                expVals.set(f - 1, Double.valueOf(expVal));
                            }
                            if (negNo == 1) {//Make value negative
                                expVals.set(f - 1, expVals.get(f - 1) * -1);
                            }
                            expVal = "";
                            canAppendToDec = 0;
                        }
                        // The placeholder "*" is replaced by the real operator, so op.get(f - 1)
                        // is the operator that follows operand f - 1.
                        op.set(f - 1, x);
                        negNo = 0;
                        break;
                    case "(":
                        //If the character before isn't an operator,
                        //multiply implicitly with the bracketed value
                        String before = expression.substring(0, i).trim();
                        implied = !before.isEmpty() && !isOperator(before.substring(before.length() - 1));
                        if (implied) {
                            f = expVals.size();
                            expVals.add(f, temp);//which index to put operand entered
                            op.add(f, "*");//which index to put operator
                            if (flag > -1) {
                                expVals.set(f, (double) groupedVal);
                                if (negNo == 1) {
                                    expVals.set(f, expVals.get(f) * -1);
                                }
                                flag = -1;

                            } else {
                                try {
                                    Double.parseDouble(expVal);
                                    throwAway = false;
                                } catch (NumberFormatException e) {
                                    throwAway = true;
                                }
                                if (throwAway) {
                                    expVals.set(f, 0.0);
                                } else {
                                    expVals.set(f, Double.valueOf(expVal));
                                }
                                if (negNo == 1) {
                                    expVals.set(f, expVals.get(f) * -1);
                                }
                                expVal = "";
                                canAppendToDec = 0;
                            }
                            op.set(f, "*");
                            negNo = 0;
                            f++;
                        }
                        //Start of the bracketed expression
                        g = i + 1;
                        // The label lets the match search leave both the loop and the block once
                        // the partner bracket is found; falling out of the loop instead means no
                        // partner exists.
                        bragroup:
                        {
                            cc = 0;
                            bc = 1;
                            position = i;
                            i += 1;
                            // bc starts at 1 for the "(" at position, and every further "(" raises
                            // it. The partner is the first ")" at which cc catches up, so in
                            // "(1+(2))" the outer partner is the last character, not the first
                            // ")".
                            for (int ii = i; ii < expLength; ii++) {
                                if (expression.substring(ii,ii+1).equals("(")) {
                                    bc++;
                                }
                                if (expression.substring(ii,ii+1).equals(")")) {
                                    cc++;
                                }
                                if (expression.substring(ii,ii+1).equals(")") && (cc == bc)) {
                                    i = position;
                                    k = ii;
                                    // The inner text, without its brackets, is evaluated by a full
                                    // recursive call. shiftFlag is false because the letters were
                                    // already shortened, and prec is only forwarded, grown by the
                                    // offset of the "(".
                                    answer[0] = evaluate(expression.substring(g, k),
                                            prec + position, inv, deg, hyp, rad, trig, false);

                                    // A nested error message or "false" holds no "true", so any
                                    // failure inside stops this call too, with a message that
                                    // replaces the inner one. "()" fails here as well, because its
                                    // empty inner text is reported as no expression.
                                    if (!answer[0].contains("true")) {
                                        return implied
                                                ? "Error!" + " Check data,try again!"
                                                : "Error!" + " Check data entry and try again!";
                                    }
                                    //Held value changed
                                    String[] splitter = answer[0].split("\\|");
                                    answer[0] = splitter[0];
                                    // groupedVal keeps the numeric part of "value|true". flag then
                                    // records the ")" index as a marker that this value is
                                    // pending. The next operator, digit, "(" or the end of the
                                    // text pushes it as an operand.
                                    groupedVal = Double.parseDouble((answer[0]));
                                    // i jumps to the ")" so the loop increment resumes scanning
                                    // right after the group.
                                    i = ii;
                                    flag = k;
                                    break bragroup;
                                }
                            }
                            // Reached only when no partner was found. i goes back to the "(", and
                            // the check below reports the missing bracket.
                            i = position;
                        }
                        if (flag < 0) {
                            return implied
                                    ? "Error!" + "Operation(i.e.*,-,+) after ()"
                                    : "Error!" + " Missing ')'.";
                        }
                        break;
                    case ")":
                        // Every matched ")" is skipped by the jump past its group, so any ")" the
                        // scan sees has no opening partner.
                        return "Error!" + "Missing ( .";
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case ".":
                        // canAppendToDec is reset to 0 whenever a number is taken from expVal, so
                        // each number may hold one point; "1.2.3" fails at its second point.
                        if (x.equals(".")) {
                            if (canAppendToDec != 0) {
                                return "Error!" + "Invalid decimal point.";
                            } else {
                                canAppendToDec = 1;
                            }
                        }
                        expVal += x;
                        // A digit straight after a group, as in "(2)3", first pushes the held
                        // value 2 with "*". The digit already in expVal starts the next operand,
                        // so the text gives 6.
                        if ((flag) > -1) {
                            f = expVals.size();
                            expVals.add(f, temp);//Index to put held value
                            op.add(f, "*");//Operator at that position
                            if (flag > -1) {
                                expVals.set(f, (double) groupedVal);
                                if (negNo == 1) {//Change operand to negative no
                                    expVals.set(f, expVals.get(f) * -1);
                                }
                                flag = -1;

                            } else {//No need, because of inx above
                                try {
                                    Double.parseDouble(expVal);
                                    throwAway = false;
                                } catch (NumberFormatException e) {
                                    throwAway = true;
                                }
                                //Set to zero if not okay
                                if (throwAway) {
                                    expVals.set(f, 0.0);
                                } else {
                                    expVals.set(f, Double.valueOf(expVal));
                                }
                                if (negNo == 1) {
                                    expVals.set(f, expVals.get(f) * -1);
                                }
                                expVal = "";
                                canAppendToDec = 0;
                            }
                            op.set(f, "*");//Place operator
                            negNo = 0;
                            f++;
                        }
                        break;
                    case "-":
                    case "+":
                    case "*":
                    case "/":
                        // Without digits and without a held bracket value, "-" and "+" are unary.
                        // Each "-" flips negNo, so "--3" is 3 and "-+3" is -3. A "*" or "/" in
                        // that place is an error, while "(2)-3" stays binary because flag is set.
                        if (expVal.equals("") && (flag < 0)) {
                            if (x.equals("-") || x.equals("+")) {
                                negNo = (x.equals("-")) ? negNo ^ 1 : negNo;
                                break;
                            } else if ((!(x.equals("C") || x.equals("T") || x.equals("S")))) {
                                //Error flag,even it's not unary -/+ in front of trig functions
                                return "Error!" + "A number before ( " + x + " ).";
                            }
                        }
                        if (i == (expLength - 1)) {
                            return "Error!" + "A number before ( " + x + " ).";
                        }
                        // This is the same push as for the function letters. A 0.0/"*" slot is
                        // added, filled from the held bracket value or the parsed digits with any
                        // pending sign, and then the real operator is stored.
                        f = expVals.size();
                        expVals.add(f, temp);
                        op.add(f, "*");
                        f = ++f;
                        if ((flag) > -1) {
                            expVals.set(f - 1, (double) groupedVal);
                            if (negNo == 1) {
                                expVals.set(f - 1, expVals.get(f - 1) * -1);
                            }
                            flag = -1;

                        } else {
                            try {
                                Double.parseDouble(expVal);
                                throwAway = false;
                            } catch (NumberFormatException e) {
                                throwAway = true;
                            }
                            if (throwAway) {
                                expVals.set(f - 1, 0.0);

                            } else {
                                expVals.set(f - 1, Double.valueOf(expVal));
                            }
                            if (negNo == 1) {
                                expVals.set(f - 1, expVals.get(f - 1) * -1);
                            }
                            expVal = "";
                            canAppendToDec = 0;
                        }
                        op.set(f - 1, x);
                        negNo = 0;
                        break;
                    default:
                        //Other characters are ignored
                        break;
                }
            }
            //Store the last operand
            f = expVals.size();
            expVals.add(f, temp);
            if (flag > -1) {
                expVals.set(f, (double) groupedVal);
                if (negNo == 1) {
                    expVals.set(f, expVals.get(f) * -1);
                }
            } else {
                if (!expVal.equals("")) {
                    try {
                        Double.parseDouble(expVal);
                        throwAway = false;
                    } catch (NumberFormatException e) {
                        throwAway = true;
                    }
                    if (throwAway) {
                        expVals.set(f, 0.0);
                    } else {
                        expVals.set(f, Double.valueOf(expVal));
                    }
                    if (negNo == 1) {
                        expVals.set(f, expVals.get(f) * -1);
                    }
                }
            }
            //Deal with power precedence
            for (int i = 0; i < op.size(); i++) {
                switch (op.get(i)) {
                    case "^":
                        k = i + 1;
                        expVals.set(k, Math.pow(expVals.get(i), expVals.get(k)));
                        break;

                }
            }
            //Carry power results to the left
            if (op.size() > 0) {
                for (int i = op.size() - 1; i >= 0; i--) {
                    switch (op.get(i)) {
                        case "^":
                            expVals.set(i, expVals.get(i + 1));
                            break;
                    }
                }
            }

            //Multiplication, division, powers and trig functions, left to right
            if (op.size() > 0) {
                // resultHold holds the value of the current function letter before it is combined
                // with whatever precedes the letter.
                double resultHold = 0.0;
                // Products run to the right: "*" and "/" store their result in slot i + 1, so
                // "2*3/4" ends with 1.5 in its last slot. "^" copies the running value rightward
                // over the power slot, which already holds the power from the carry step.
                for (int i = 0; i < op.size(); i++) {
                    switch (op.get(i)) {
                        case "*":
                            k = i + 1;
                            expVals.set(k, (expVals.get(i)) * (expVals.get(k)));
                            break;
                        case "/":
                            k = i + 1;
                            expVals.set(k, ((expVals.get(i)) / (expVals.get(k))));
                            break;
                        case "^":
                            expVals.set(i + 1, expVals.get(i));
                            break;
                        case "T":// Tan
                            // The argument of each function letter is expVals.get(i + 1); the
                            // letter's own slot i holds a placeholder and is not read here.
                            switch (trigMode) {
                                // In this mode hyp is true, so the outer test reduces to !rad.
                                // With rad set the formulas run directly; otherwise they run only
                                // when deg is set. In both cases the argument is used as given,
                                // with no degree conversion.
                                case "hype":
                                    if (!rad || !hyp) {
                                        if (deg && hyp) {
                                            // tanh is (e^x − e^−x) / (e^x + e^−x), about 0.7616
                                            // for x = 1. The inverse computes atanh as ln((1 + x)
                                            // / (1 − x)) / 2, so x = 0.5 gives ln 3 / 2 ≈ 0.5493.
                                            if (!inv) {
                                                resultHold
                                              = (Math.exp(expVals.get(i + 1)) - Math.exp(expVals.get(i + 1) * -1))
                                                      / (Math.exp(expVals.get(i + 1)) + Math.exp(-1 * expVals.get(i + 1)));

                                            } else {
                                                   //Math.atanh
                                                resultHold
                                              = (Math.log((expVals.get(i + 1) + 1)
                                                      / (1 - expVals.get(i + 1))) / 2);

                                            }
                                        }
                                    } else {
                                        if (!inv) {
                                            resultHold
                                          = (Math.exp(expVals.get(i + 1)) - Math.exp(expVals.get(i + 1) * -1))
                                                  / (Math.exp(expVals.get(i + 1)) + Math.exp(-1 * expVals.get(i + 1)));

                                        } else {
                                                //atanh
                                            resultHold
                                          = (Math.log((expVals.get(i + 1) + 1)
                                                  / (1 - expVals.get(i + 1))) / 2);

                                        }
                                    }
                                    break;
                                case "normal":
                                    // In circular mode the angle unit is chosen by rad or deg,
                                    // each only together with trig; with rad, Math.tan and
                                    // Math.atan are used directly.
                                    if (rad && trig) {//ArcTan(p)=measure theta ,tan(theta)=p
                                        if (!inv) {
                                            resultHold
                                          = Math.tan((expVals.get(i + 1)));

                                        } else {
                                            resultHold
                                          = Math.atan((expVals.get(i + 1)));
                                        }

                                    } else if (deg && trig) {//For degrees
                                        // Degrees are turned into radians before tan, and the
                                        // radian result of atan back into degrees: tan of 45 gives
                                        // about 1, and atan of 1 gives 45.
                                        if (!inv) {
                                            resultHold
                                          = Math.tan(((expVals.get(i + 1)) * Math.PI) / (180));

                                        } else {
                                            resultHold
                                          = (Math.atan((expVals.get(i + 1))) * 180) / Math.PI;
                                        }
                                    }
                                    break;
                            }
                            // The function value is combined with the operator before the letter.
                            // At the start, or after "+" or "-", it replaces the argument. After
                            // "*" or "/" it is applied to expVals.get(i - 1), since the product
                            // pass multiplied the running value into placeholder slot i. In
                            // degrees "3*S30" makes slot 2 equal 3 * 0.5 = 1.5.
                            k = i - 1;
                            //If 1st element/part of exp is a trig fuc,send value right
                            if (k < 0) {
                                expVals.set(i + 1, resultHold);
                            } else {
                                switch (op.get(k)) {
                                    case "-":
                                    case "+":
                                        expVals.set(i + 1, resultHold);
                                        break;
                                    case "*":
                                        expVals.set(i + 1, (expVals.get(k)) * resultHold);
                                        break;
                                    case "/":
                                        expVals.set(i + 1, (expVals.get(k)) / resultHold);
                                        break;
                                }
                            }
                            break;
                        case "S":// Sin
                            switch (trigMode) {
                                case "hype":
                                    if (!rad || !hyp) {
                                        if (deg && hyp) {
                                            // sinh is (e^x − e^−x) / 2. The inverse computes asinh
                                            // as ln(x + (x² + 1)^0.5), where the 0.5 power is the
                                            // square root, so x = 0 gives 0.
                                            if (!inv) {
                                                resultHold
                                              = (Math.exp(expVals.get(i + 1)) - Math.exp(expVals.get(i + 1) * -1)) / (2);
                                            } else {
                                                resultHold
                                              = Math.log((expVals.get(i + 1)) + Math.pow((1 * expVals.get(i + 1)) * (expVals.get(i + 1)) + 1, 0.5));
                                            }
                                        }
                                    } else {
                                        if (!inv) {
                                            resultHold
                                          = (Math.exp(expVals.get(i + 1)) - Math.exp(expVals.get(i + 1) * -1)) / (2);
                                        } else {

                                            resultHold
                                          = Math.log(expVals.get(i + 1) + Math.pow((1 * expVals.get(i + 1)) * expVals.get(i + 1) + 1, 0.5));
                                            //sin^-1(u)=ln(u+(sqrt(u^2+1)))    
                                        }
                                    }
                                    break;
                                case "normal":
                                    if (rad && trig) {//ArcSin(p)=measure theta ,Sin(theta)=p
                                        if (!inv) {
                                            resultHold
                                          = Math.sin((expVals.get(i + 1)));
                                        } else {
                                            // Radian arcsine is built from atan as atan(x / √(1 −
                                            // x²)), so x = 0.5 gives atan(0.577) ≈ 0.5236, which
                                            // is 30°. At x = ±1 the division by 0.0 gives
                                            // ±Infinity, and atan returns ±π/2.
                                            resultHold
                                          = Math.atan((expVals.get(i + 1)) / Math.pow((-1 * expVals.get(i + 1)) * expVals.get(i + 1) + 1, 0.5));
                                        }

                                    } else if (deg && trig) {//For degrees
                                        if (!inv) {
                                            resultHold
                                          = Math.sin((((expVals.get(i + 1)) * (Math.PI)) / (180)));
                                        } else {
                                            // The degree arcsine uses the same atan form and
                                            // converts the radian result by 180/π.
                                            resultHold
                                          = ((Math.atan((expVals.get(i + 1)) / ((Math.pow((-1) * expVals.get(i + 1) * expVals.get(i + 1) + 1, 0.5)))))
                                                  * (180)) / (Math.PI);
                                        }
                                    }
                                    break;
                            }
                            // This uses the same combining rule as for T: replace the argument, or
                            // scale the running value held at i - 1.
                            k = i - 1;
                            if (k < 0) {
                                expVals.set(i + 1, resultHold);
                            } else {
                                String xx = op.get(k);
                                switch (xx) {
                                    case "-":
                                    case "+":
                                        expVals.set(i + 1, resultHold);
                                        break;
                                    case "*":
                                        expVals.set(i + 1, (expVals.get(k)) * resultHold);
                                        break;
                                    case "/":
                                        expVals.set(i + 1, (expVals.get(k)) / resultHold);
                                        break;
                                }
                            }
                            break;
                        case "C":// Cos  Cosh Arc Cosh					
                            switch (trigMode) {
                                case "hype":
                                    if (!rad || !hyp) {
                                        if (deg && hyp) {
                                            // cosh is (e^x + e^−x) / 2. The inverse computes acosh
                                            // as ln(x + √(x² − 1)), so x = 1 gives 0. For x below
                                            // 1, Math.pow of a negative base to 0.5 is NaN.
                                            if (!inv) {
                                                resultHold
                                              = (Math.exp(expVals.get(i + 1)) + Math.exp(expVals.get(i + 1) * (-1))) / 2;

                                            } else {
                                                resultHold
                                              = Math.log(expVals.get(i + 1) + Math.pow((1 * expVals.get(i + 1)) * expVals.get(i + 1) - 1, 0.5));

                                            }
                                        }
                                    } else {
                                        if (!inv) {
                                            resultHold
                                          = (Math.exp(expVals.get(i + 1)) + Math.exp(expVals.get(i + 1) * (-1))) / (2);
                                        } else {

                                            resultHold
                                          = Math.log(expVals.get(i + 1) + Math.pow((1 * expVals.get(i + 1)) * expVals.get(i + 1) - 1, 0.5));
                                        }
                                    }
                                    break;
                                case "normal":
                                    if (rad && trig) {//ArcCos(p)=measure theta ,Cos(theta)=p
                                        if (!inv) {
                                            resultHold = Math.cos(expVals.get(i + 1));
                                        } else {
                                            // Radian arccosine adds 1.5708, π/2 rounded to four
                                            // places, to atan(−x / √(1 − x²)), following acos(x) =
                                            // π/2 − asin(x); x = 0 gives 1.5708.
                                            resultHold
                                          = ((Math.atan((-1 * expVals.get(i + 1)) / Math.pow(((-1) * expVals.get(i + 1)) * expVals.get(i + 1) + 1, 0.5))) + 1.5708);
                                        }

                                    } else if (deg && trig) {//For degrees
                                        if (!inv) {
                                            resultHold
                                          = Math.cos(((expVals.get(i + 1)) * (Math.PI)) / (180));
                                        } else {
                                            // Degree arccosine converts that radian value by
                                            // 180/π, so x = 0 gives about 90.0002.
                                            resultHold = ((Math.atan((-1 * expVals.get(i + 1)) / ((Math.pow((-1) * expVals.get(i + 1) * expVals.get(i + 1) + 1, 0.5)))) + 1.5708)
                                                    * (180)) / (Math.PI);
                                        }
                                    }
                                    break;
                            }
                            // The same combining rule applies to C as to T and S.
                            k = i - 1;
                            if (k < 0) {
                                expVals.set(i + 1, resultHold);
                            } else {
                                String xxx = op.get(k);
                                switch (xxx) {
                                    case "-":
                                    case "+":
                                        expVals.set(i + 1, resultHold);
                                        break;
                                    case "*":
                                        expVals.set(i + 1, (expVals.get(k)) * resultHold);
                                        break;
                                    case "/":
                                        expVals.set(i + 1, (expVals.get(k)) / resultHold);
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
            //Deal with Implied priority
            if (op.size() > 0) {
                // Walking right to left, each multiplicative operator or function copies slot i +
                // 1 into slot i, so the value a run finished with reaches its first slot, the one
                // after a "+" or "-". For "2+3*4" the product pass leaves [2, 3, 12] with [+, *],
                // and this step makes slot 1 equal 12.
                for (int i = op.size() - 1; i >= 0; i--) {
                    switch (op.get(i)) {
                        case "*":
                            expVals.set(i, expVals.get(i + 1));
                            break;
                        case "/":
                            expVals.set(i, expVals.get(i + 1));
                            break;
                        case "^":
                            expVals.set(i, expVals.get(i + 1));
                            break;
                        case "T":
                        case "S":
                        case "C":
                            expVals.set(i, expVals.get(i + 1));
                            break;
                    }
                }
            }
            //Add and subtract the remaining values
            double sum = expVals.get(0);
            if (op.size() > 0) {
                for (int i = 0; i < op.size(); i++) {
                    switch (op.get(i)) {
                        case "+":
                            sum += expVals.get(i + 1);
                            break;
                        case "-":
                            sum -= expVals.get(i + 1);
                            break;
                    }
                }
            }
            // The double's text followed by "|true", e.g. "14.0|true". The bracket case above
            // splits at "|" to recover the number.
            String ansHolder = sum + "|true";
            return ansHolder;
        } catch (Exception ex) {
            // A runtime exception yields "false", which carries neither the "Error!" prefix nor
            // "|true".
            return "false";
        }

    }

    /**
     * Return value true if tag is an operator and false otherwise.
     *
     * @param tag The item to check
     *
     * @return true if tag is an operator and false otherwise.
     */
    public static Boolean isOperator(String tag) {
        // Matching is an exact, case-sensitive comparison against the four arithmetic signs, "^"
        // and the shortened function letters, so lowercase letters are not operators. A null tag
        // throws from tag.equals.
        boolean result = false;
        String[] operators = {"*", "/", "+", "-", "^", "S", "C", "T"};
        for (int x = 0; x < operators.length; x++) {
            if (tag.equals(operators[x])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * The listener callbacks do nothing. evaluate is static and reads its angle settings from its
     * own parameters, and the class has no fields for these calls to change.
     */
    @Override
    public void setRadians(boolean choose) {
    }

    @Override
    public void setPrecision(int prec) {
    }

    /**
     * There is nothing to reset, because each evaluate call builds fresh operand and operator
     * lists.
     */
    @Override
    public void reset() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }
}
