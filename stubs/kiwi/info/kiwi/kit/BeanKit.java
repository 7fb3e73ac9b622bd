/*
 * Stand-in for the kiwi kit's BeanKit: only the members that vpay calls.
 */
package info.kiwi.kit;

import info.kiwi.exception.SysException;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

public class BeanKit
{
    /**
     * A new, mutable map of the bean's readable properties, null ones included.
     */
    public static Map<String, Object> bean2Map(Object bean)
    {
        Map<String, Object> map = new HashMap<>();
        try
        {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors())
            {
                if (pd.getReadMethod() != null)
                {
                    map.put(pd.getName(), pd.getReadMethod().invoke(bean));
                }
            }
        }
        catch (Exception e)
        {
            throw new SysException("bean2Map", e);
        }
        return map;
    }
}
