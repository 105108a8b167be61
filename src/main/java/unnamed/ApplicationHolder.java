package unnamed;

/** The application side that lifecycle notifiers such as ActivityStoppedNotifier are made for. */
public class ApplicationHolder {
}
