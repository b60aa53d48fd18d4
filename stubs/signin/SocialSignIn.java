// Stand-in for the social sign-in service, which can't be had here: every sign-in succeeds
// with a new user id, which listeners get later on the main looper.
package signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SocialSignIn {

	public static Task<String> signIn() {
		return Tasks.forResult(UUID.randomUUID().toString());
	}
}
