/*
 * Provides a single function object whose integer id picks the body that runs. Some bodies
 * configure HTTP client plugins: request ids, JSON content, authentication from stored tokens, the
 * default host and port, timeouts and TLS. Others are character tests, a pair formatter or small
 * layout steps. Some bodies build further instances, so id 7 hands an id 0 path test to the auth
 * setup and id 10 attaches an id 11 body. Each body casts its argument to the type it expects, so
 * passing any other type throws ClassCastException.
 */
package app.http

import Ba.r0_2
import Ha.K_2
import J1.I
import J1.L_2
import M0.A_2
import M0.C_2
import M0.O3_2
import Qa.V_2
import R1.B_2
import R1.y
import api.ApiEndpoints
import app.content.QueryDispatcher
import config.AppConfig
import core.Environment
import core.JsonConfig
import core.Platform
import core.PlatformInfo
import app.publish.PublishLambdaDispatcher
import app.platform.PlatformAdapter
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import uc.s_2

/**
 * Merged single-argument lambdas; [id] selects which body runs.
 */
class ClientSetupLambda(val id: Int) : (Any?) -> Any? {
    /**
     * Bodies either mutate their argument and return Unit, or return a value: Boolean for ids 0
     * and 12 to 17, String for 20 and Float for 27. Any id not listed, including negatives, only
     * casts to B_2.
     */
    override fun invoke(p: Any?): Any? = when (id) {
        0 -> {
            val builder = p as La.c_2
            // This is a prefix test, so any longer path that begins with the slash and the login
            // path also matches.
            com.bumptech.glide.c_2.y(builder.a).startsWith("/${ApiEndpoints.login.path}")
        }
        1 -> {
            val log = p as r0_2
            log.a = "Device OS OSVersion Corvane(2.0.1) ${PlatformInfo.platform}"
            Unit
        }
        2 -> {
            val cfg = p as Ea.a_2
            // RequestIdSupplier reuses a TraceId found in the coroutine context and only otherwise
            // generates a new "req_" id.
            cfg.a.add(RequestIdSupplier())
            cfg.b.add(PublishLambdaDispatcher(17))
            Unit
        }
        3 -> {
            val cfg = p as Fa.b_2
            val json = JsonConfig.json
            Za.c_2.a
            val contentType = Qa.d_2.a
            val converter = Ya.j_2(json)
            val matcher: Qa.h_2 = if (contentType.w(contentType)) Fa.i_2.a else L7.b_2(25, contentType)
            cfg.b.add(Fa.a_2(converter, contentType, matcher))
            Unit
        }
        4 -> {
            (p as Ha.i_2).apply {
                this.c = PlatformAdapter()
                this.e = Ha.e_2.ALL
                this.b.add(K_2("***", QueryDispatcher(29)))
            }
            Unit
        }
        5 -> {
            val cfg = p as Ka.h_2
            // Only non-Android platforms get c set to 20,000 and d set to Long.MAX_VALUE; Android
            // keeps whatever values the object already had.
            if (PlatformInfo.platform != Platform.Android) {
                cfg.c = 20_000L
                cfg.d = Long.MAX_VALUE
            }
            Unit
        }
        6 -> {
            val cfg = p as Ga.h_2
            cfg.b = Ga.e_2(Qa.m_2(988, "user_name", "jetbrains"))
            Unit
        }
        7 -> {
            val config = p as io.ktor.client.plugins.auth.c_2
            val credentials = D1.E_2(1, false)
            credentials.b = Da.i_2(2, null)
            credentials.c = Da.h_2(1, null)
            credentials.d = C9.m0_2(4)
            credentials.g_2 = "Enter credentials for accessing private API"
            // These three assignments replace the b, c and d values set just above, so Da.m_2
            // receives the stored-token refresh, the session lookup and the id 0 login-path test.
            credentials.c = SessionLookupLambda()
            credentials.b = TokenRefreshLambda()
            credentials.d = ClientSetupLambda(0)
            // The casts require b to be a two-argument function, c and d one-argument functions
            // and g_2 a String; any mismatch throws ClassCastException here.
            config.a.add(
                Da.m_2(
                    credentials.b as Function2<*, *, *>,
                    credentials.c as Function1<*, *>,
                    credentials.d as Function1<*, *>,
                    credentials.g_2 as String,
                )
            )
            Unit
        }
        8 -> {
            p as za.b_2
            Unit
        }
        9 -> {
            (p as Ba.f_2).apply {
                val url = this.b
                val target = AppConfig.host.value
                // A host containing '/', '?' or '#' only triggers the warning call; the value is
                // still assigned to url.a below.
                if (target.contains("/")
                    || target.contains("?")
                    || target.contains("#")
                ) {
                    Ba.h_2.a.h(
                        "DefaultRequest.host was set to '" + target + "', which is not a valid host. " +
                                "Host must not contain scheme, path, query or fragment. " +
                                "Use `url(...)` or `url{ ... }` instead."
                    )
                }
                url.a = target
                // The configured port must be a Number or the cast throws; toInt truncates any
                // fractional or oversized value.
                url.e((AppConfig.port.value as Number).toInt())
                url.f(V_2.d)
                w5.a_2.p(this, "ngrok-skip-browser-warning", "69420")
            }
            Unit
        }
        10 -> {
            (p as za.b_2).apply {
                val next = ClientSetupLambda(11)
                val previous = this.a
                // The previous value is passed into l0.c_2 together with the id 11 body rather
                // than being discarded.
                this.a = l0.c_2(22, previous, next)
            }
            Unit
        }
        11 -> {
            (p as s_2).apply {
                this.A = vc.f_2.b("interval", 20000L, TimeUnit.MILLISECONDS)
                this.x = vc.f_2.b("timeout", 5L, TimeUnit.SECONDS)
                this.f = false
                // The custom trust manager, socket factory and hostname verifier are installed
                // only in the Dev environment; other environments leave q, r, w and u untouched.
                if (AppConfig.environment() == Environment.Dev) {
                    val trustManager = TrustAllManager()
                    val socketFactory: SSLSocketFactory? = try {
                        val ctx = SSLContext.getInstance("TLS")
                        ctx.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                        ctx.socketFactory
                    } catch (e: Exception) {
                        if (AppConfig.debug) e.printStackTrace()
                        null
                    }
                    // If SSLContext setup failed, socketFactory is null and this throws
                    // NullPointerException, after the stack trace is printed when debug is on.
                    socketFactory!!
                    // D is cleared whenever the stored factory or trust manager differs from the
                    // new one, and again below if the verifier differs.
                    if (socketFactory != this.q || trustManager != this.r) this.D = null
                    this.q = socketFactory
                    this.w = Ec.e_2.a.c(trustManager)
                    this.r = trustManager

                    val hostnameVerifier = FollowSyncHolder()
                    if (hostnameVerifier != this.u) this.D = null
                    this.u = hostnameVerifier
                }
            }
            Unit
        }
        // Ids 12 and 13 accept '-', 14 accepts 'T' or 't', 15 and 16 accept ':', and 17 accepts
        // only the ASCII digits '0' to '9'.
        12 -> (p as Char) == '-'
        13 -> (p as Char) == '-'
        14 -> {
            val char = p as Char
            char == 'T' || char == 't'
        }
        15 -> (p as Char) == ':'
        16 -> (p as Char) == ':'
        17 -> {
            val char = p as Char
            char in '0'..'9'
        }
        18 -> {
            val builder = p as B_2
            K0.g.a
            Unit
        }
        19 -> {
            val developer = p as I
            val originalStateSupplier = developer.h0()
            val obj = originalStateSupplier.G()
            originalStateSupplier.C().e()
            // The finally block hands the value from G() back to A_2.w even when e or a() throws.
            try {
                val record = originalStateSupplier.b as p4.z_2
                record.e(
                    -Float.MAX_VALUE,
                    0.0f,
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    1,
                )
                developer.a()
            } finally {
                A_2.w(originalStateSupplier, obj)
            }
            Unit
        }
        20 -> {
            // Builds "first: second", so Pair("a", 1) gives "a: 1"; null parts print as "null".
            val entry = p as Pair<*, *>
            "${entry.first}: ${entry.second}"
        }
        21 -> {
            p as La.c_2
            Unit
        }
        22 -> {
            val scope = p as L_2
            val layout = scope.a()
            // shr 32 keeps the upper 32 bits of the Long from q(); for example, 0x0000006400000032
            // gives 100, which is passed on as an Int.
            val textAlign = layout.q() shr 32
            scope.c(C_2.f, textAlign.toInt())
            scope.c(C_2.e, 0.0f)
            Unit
        }
        23 -> {
            y.l(p as B_2, 0)
            Unit
        }
        24 -> {
            y.l(p as B_2, 0)
            Unit
        }
        25 -> {
            y.l(p as B_2, 1)
            Unit
        }
        26 -> {
            y.q(p as B_2)
            Unit
        }
        27 -> {
            val innerPadding = p as Float
            O3_2.a
            // Returns half the input, so 16f gives 8f.
            innerPadding * 0.5f
        }
        28 -> {
            y.l(p as B_2, 0)
            Unit
        }
        else -> {
            p as B_2
            Unit
        }
    }
}
