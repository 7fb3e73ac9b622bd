/*
 * Stand-in for the kiwi kit's JsonKit: only the members that vpay calls.
 */
package info.kiwi.kit;

import com.alibaba.fastjson.JSON;

public class JsonKit
{
    public static String toJson(Object obj)
    {
        return JSON.toJSONString(obj);
    }
}
