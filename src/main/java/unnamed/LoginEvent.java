package unnamed;

/** Posted (sticky) on the event bus when the user has logged in. */
public class LoginEvent {
}
