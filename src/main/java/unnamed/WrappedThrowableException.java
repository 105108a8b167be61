package unnamed;

/**
 * An exception that may wrap a Throwable as its cause.
 */
public class WrappedThrowableException extends ChainedException {
    public WrappedThrowableException() {
        super();
    }
    
    /**
     * @param cause a Throwable, may be <code>null</code>
     */
    public WrappedThrowableException(Throwable cause) {
        // The cause is passed through unchanged and may be null.
        super(cause);
    }
}
