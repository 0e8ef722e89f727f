/*
 * Fills a table from each GeneratedMessageLite.MethodToInvoke ordinal to a case number from 1
 * through 8 in the static initializer. The array is sized by the enum's length, so every ordinal
 * has a slot. Each store sits in its own try, so a NoSuchFieldError skips only that entry and
 * leaves it at 0.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;

public abstract class EnumIndexMaps
{

    public static final int[] indexMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static
    {
        try
        {
            indexMap[4] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[0] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[3] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[5] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[1] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[2] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[6] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            indexMap[7] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
    }// static
}// EnumIndexMaps
