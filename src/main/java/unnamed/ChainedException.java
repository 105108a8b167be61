package unnamed;

/** An exception that may carry another Throwable as its cause. */
public class ChainedException extends Exception {
    public ChainedException() {
        super();
    }

    public ChainedException(Throwable cause) {
        super(cause);
    }
}
