package dorbevio.turizmo.rinkodara.com.turizmogidas;

/** The build constants of this flavor, as the Gradle build would generate them. */
public final class BuildConfig {
	public static final String[] LANGS = {"lt", "en"};
	public static final String[] ALL_POI_TYPES = {"poi", "leisure", "accommodation", "services", "trade", "education", "excursions", "feeding"};
	public static final String[] POI_TYPES = {"poi", "leisure", "accommodation", "feeding"};
}
