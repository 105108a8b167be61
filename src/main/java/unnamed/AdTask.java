package unnamed;

/** A unit of ad work that runs on its own. */
public interface AdTask extends Runnable {
}
