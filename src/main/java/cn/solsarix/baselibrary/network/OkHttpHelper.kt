/*
 * Builds the OkHttp clients used by the network layer: one car client made once in the
 * constructor, and a fresh general client on each buildHttpClient call. The car client trusts only
 * the certificate in the bundled root.cer asset and uses a custom hostname check, while the
 * general clients keep the platform defaults. Building the car SSL factory also stores its trust
 * manager in manager, which getManager then reads, so the factory must be built first.
 */
package cn.solsarix.baselibrary.network

import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZDns
import cn.solsarix.baselibrary.BuildConfig
import cn.solsarix.baselibrary.network.interceptor.CarHeaderInterceptor
import cn.solsarix.baselibrary.network.interceptor.HeaderInterceptor
import cn.solsarix.baselibrary.network.interceptor.logging.LoggingInterceptor
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpHelper {
    /**
     * Built once in init and shared by every caller for the life of the process.
     */
    val carHttpClient: OkHttpClient
    /**
     * Stays null until the carSslFactory getter stores the trust manager behind the car client's
     * SSL context.
     */
    private var manager: X509TrustManager? = null

    init {
        // The carSslFactory argument is evaluated before getManager(), and that order is what
        // fills manager before it is read. In debug builds a LoggingInterceptor runs along with a
        // BODY-level HttpLoggingInterceptor; in other builds both HttpLoggingInterceptor instances
        // stay at Level.NONE.
        val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(CarHeaderInterceptor())
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .dns(ZZDns(TIME_OUT, TimeUnit.SECONDS))
            .hostnameVerifier(SeresHostnameVerifier())
            .sslSocketFactory(carSslFactory, getManager())
            .addInterceptor(
                if (BuildConfig.IS_DEBUG) LoggingInterceptor.Builder().build() else HttpLoggingInterceptor()
            )
            .addInterceptor(HttpLoggingInterceptor().setLevel(if (BuildConfig.IS_DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
        carHttpClient = okHttpClient.build()
    }

    /**
     * Returns a new client on every call, with no pinned certificate or custom hostname check;
     * isJson only reaches HeaderInterceptor.
     */
    fun buildHttpClient(isJson: Boolean): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(isJson))
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .dns(ZZDns(TIME_OUT, TimeUnit.SECONDS))
                .addInterceptor(if (BuildConfig.IS_DEBUG) LoggingInterceptor.Builder().build() else HttpLoggingInterceptor())
                .addInterceptor(HttpLoggingInterceptor().setLevel(if (BuildConfig.IS_DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
        return okHttpClient.build()
    }

    /**
     * A TLS factory with the platform's default trust managers; if setup fails, the exception is
     * printed and the !! throws NullPointerException.
     */
    private val sslFactory: SSLSocketFactory
        get() {
            var sSLSocketFactory: SSLSocketFactory? = null
            try {
                val sc: SSLContext = SSLContext.getInstance("TLS")
                sc.init(null, null, SecureRandom())
                sSLSocketFactory = sc.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
            return sSLSocketFactory!!
        }

    //添加证书
    private val carSslFactory: SSLSocketFactory
        get() { //添加证书
            var sSLSocketFactory: SSLSocketFactory? = null
            try {
                // Any exception in this block, a missing root.cer asset for instance, is swallowed
                // and leaves the factory null, so the !! at the end throws.
                val stream: InputStream =
                    BaseApplication.INSTANCE.assets.open("root.cer")
                val sc: SSLContext = SSLContext.getInstance("TLS")
                val ks: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                ks.load(null)
                val caf: CertificateFactory = CertificateFactory.getInstance("X.509")
                val ca: Certificate = caf.generateCertificate(stream)
                // The in-memory key store holds only this one certificate, so the car client
                // trusts only chains that end at it.
                ks.setCertificateEntry("cert_dfjk", ca)
                val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                tmf.init(ks)
                val trustManagers = tmf.trustManagers
                // Kept in manager because OkHttp needs this same trust manager passed next to the
                // socket factory.
                val trustManager = chooseTrustManager(trustManagers)
                manager = trustManager
                sc.init(null, arrayOf<TrustManager>(trustManager), null)
                sSLSocketFactory = sc.socketFactory
            } catch (e: Exception) {
            }
            return sSLSocketFactory!!
        }

    /**
     * Returns the first X509TrustManager in array order; if there is none, it throws
     * IllegalStateException, which the carSslFactory catch swallows.
     */
    private fun chooseTrustManager(trustManagers: Array<TrustManager>): X509TrustManager {
        for (t in trustManagers) {
            if (t is X509TrustManager) {
                return t
            }
        }
        throw IllegalStateException("No X509TrustManager available")
    }

    //自定义的域名校验
    private class SeresHostnameVerifier : HostnameVerifier {
        /**
         * The single listed hostname is accepted as is; every other host goes to the platform
         * default verifier.
         */
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return if ("gateway.vendor.example" == hostname) {
                true
            } else {
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            }
        }
    }

    /**
     * Throws NullPointerException if called before carSslFactory has set manager.
     */
    private fun getManager(): X509TrustManager {
        return manager!!
    }

    companion object {
        /**
         * Created when the companion first loads, which reads the asset through
         * BaseApplication.INSTANCE, so the application must be ready by then.
         */
        private val instance = OkHttpHelper()
        /**
         * In seconds; because it is const it is inlined, so it is set even though instance is
         * declared above it.
         */
        private const val TIME_OUT = 60L
        fun getInstance(): OkHttpHelper {
            return instance
        }
    }
}
