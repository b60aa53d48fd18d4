package dorbevio.turizmo.rinkodara.com.turizmogidas;

import android.app.Application;
import android.content.Context;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.UserModel;

public class App extends Application {

	/** The signed-in user, kept in memory. */
	public static UserModel user = new UserModel();

	/** For code that is handed no context. */
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}
}
