package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

/** The QR code scanner. */
public class QRscannerActivity extends BaseActivity {
}
