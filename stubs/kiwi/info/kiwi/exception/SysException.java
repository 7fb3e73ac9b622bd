/*
 * Stand-in for the kiwi kit's SysException: only the members that vpay calls.
 */
package info.kiwi.exception;

public class SysException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public SysException(String message)
    {
        super(message);
    }

    public SysException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
