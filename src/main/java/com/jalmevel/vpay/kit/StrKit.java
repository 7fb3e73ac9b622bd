package com.jalmevel.vpay.kit;

import java.util.List;

/**
 * String helpers shared by the request and constant classes.
 */
public class StrKit
{
    public static String join(String separator, List<String> parts)
    {
        StringBuilder sb = new StringBuilder();
        for (String part : parts)
        {
            if (sb.length() > 0)
            {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * False for null, empty or white space.
     */
    public static boolean notBlank(String str)
    {
        return str != null && str.trim().length() > 0;
    }
}
