/*
 * Packs thirty bodies into one two-argument function object and picks one by the index given at
 * construction. Indices 0 and 1 cast their arguments to an EditNode and a Path and return a
 * Boolean. Every other index casts them to Q0.k and Int, runs its work only when impl.V returns
 * true, calls impl.Y otherwise, and returns Unit. Most of those bodies make a single call: M0.E6.b
 * with a fixed string, CommonViews.Placeholder, CommonViews.Separator, or M0.x_2.d with a pair of
 * WalletScreens values. Indices 13 and 20 instead obtain a view model, collect its state, keep
 * local state through S and o0, and pass it all to UiComponents.ViewModelContent.
 */
package document.model

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import common.CommonViews
import app.ui3.UiComponents
import api.CoverPreviewDefaults
import content.ContentLambda
import app.contentcheck.DefaultValueSupplier
import factories.ViewModelInitializer
import forms.FormLambda
import initializers.InitializerLambda
import model.TargetType
import app.nav.NavHelper
import app.dashboard.ItemsInitialState
import app.dashboard.ItemsViewModel
import app.dashboard.ListContentLambda
import wallet.RefundViewModel
import app.dashboard.WalletScreens

// index selects which of the merged lambdas runs
class ScreenLambda(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * The when has no guard tying argument types to index. Passing an EditNode to index 5, for
     * example, fails at the first cast with ClassCastException before any call is made. Any index
     * outside 0..28 falls to the else branch rather than failing.
     */
    override fun invoke(composer: Any?, marker: Any?): Any? {
        when (index) {
            0 -> {
                // Index 0 returns true only when the node is a BaseText. The Path is cast but
                // never read, so a non-Path marker still throws.
                val node = composer as EditNode
                marker as Path
                return node is BaseText
            }
            1 -> {
                // Index 1 returns true for every EditNode and Path pair; the two casts are its
                // only checks.
                composer as EditNode
                marker as Path
                return true
            }
            2 -> {
                // Index 2 has no work of its own. When V returns false it calls Y, and when V
                // returns true it does nothing; it returns Unit either way.
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                // V gets the low bit of changed and whether the two low bits differ from binary
                // 10. For example, changed = 2 gives 0 and false, changed = 3 gives 1 and true,
                // and changed = 0 gives 0 and true. Every gated branch below computes these two
                // arguments the same way.
                if (!impl.V(changed and 1, (changed and 3) != 2)) {
                    impl.Y()
                }
                return Unit
            }
            3 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Indices 3, 9, 14 and 17 are identical: each calls CommonViews.Placeholder
                    // with null first and 0 last.
                    CommonViews.Placeholder(null, currentComposer, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }
            4 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                // Index 4 repeats the empty body of index 2.
                if (!impl.V(changed and 1, (changed and 3) != 2)) {
                    impl.Y()
                }
                return Unit
            }
            5 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 5 is the only branch that calls CommonViews.Separator.
                    CommonViews.Separator(currentComposer, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }
            6 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Passes WalletScreens.walletLambdaG and walletLambdaH with the trailing ints
                    // 390 and 250. Indices 10 and 18 make the same call with other WalletScreens
                    // pairs, so a change to this argument layout has to be made in all three.
                    M0.x_2.d(
                        WalletScreens.walletLambdaG, null, WalletScreens.walletLambdaH, null, 0.0f,
                        null, null, null, currentComposer, 390, 250
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            7 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // The text branches, 7 through the else case, pass identical arguments except
                    // the leading string literal: nulls, zero Longs, false, then the composer with
                    // 6, 0 and 262142.
                    M0.E6.b(
                        "\u8bf7\u8f93\u5165uid", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            8 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 8 differs from index 7 only in its string.
                    M0.E6.b(
                        "\u8fd0\u8425\u8d26\u53f7\u6ce8\u518c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            9 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    CommonViews.Placeholder(null, currentComposer, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }
            10 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 10 mirrors index 6, using WalletScreens.payoutIcon and payoutTitle.
                    M0.x_2.d(
                        WalletScreens.payoutIcon, null, WalletScreens.payoutTitle, null, 0.0f,
                        null, null, null, currentComposer, 390, 250
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            11 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u8bf7\u8f93\u5165openId", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            12 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u63d0\u73b0\u6253\u6b3e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            13 -> { // PayoutScreen
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Reads two values through impl.a: the one keyed by
                    // CoverPreviewDefaults.primaryStyle is cast to NavHelper, and the one keyed by
                    // LocalContext is cast to Context. The Context is later given to
                    // ContentLambda; the NavHelper is not passed on in this branch.
                    val navHelper = impl.a(CoverPreviewDefaults.primaryStyle) as NavHelper
                    val context = impl.a(LocalContext) as Context
                    // S returns a stored value, which is compared by identity with Q0.j_2.a. Only
                    // on a match is a new InitializerLambda(5) built and stored through o0, so
                    // later runs that find a stored value reuse it instead of creating a new
                    // lambda.
                    var initializerValue = impl.S()
                    val empty = Q0.j_2.a
                    if (initializerValue === empty) {
                        initializerValue = InitializerLambda(5)
                        impl.o0(initializerValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val initializer = initializerValue as (Any?) -> Any?
                    val viewModelStoreOwner: ViewModelStoreOwner = b3.a_2.a(currentComposer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Bb.a_2.D receives the ItemsViewModel class, the owner, null, a factory that
                    // o3.n_2.c builds from ViewModelInitializer(5) and the stored initializer, and
                    // creation extras. The extras come from the owner when it implements
                    // HasDefaultViewModelProviderFactory; otherwise a3.a_2.b is used.
                    val viewModel = Bb.a_2.D(
                        ItemsViewModel::class,
                        viewModelStoreOwner,
                        null,
                        o3.n_2.c(ItemsViewModel::class.java, ViewModelInitializer(5), initializer),
                        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                            viewModelStoreOwner.defaultViewModelCreationExtras
                        else a3.a_2.b,
                        currentComposer
                    ) as ItemsViewModel
                    // The value collected from viewModel.items must be an ItemsInitialState; any
                    // other type makes this cast throw. Only its entries are kept.
                    val entries = (Q0.q_2.m(viewModel.items, currentComposer).value as ItemsInitialState).entries
                    // A second stored object, DefaultValueSupplier(23), is created under the same
                    // identity check and handed to d1.j_2.f with an empty array and 48. The result
                    // is cast to Q0.a0_2 and kept as selectedState.
                    var defaultValue = impl.S()
                    if (defaultValue === empty) {
                        defaultValue = DefaultValueSupplier(23)
                        impl.o0(defaultValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val selectedState = d1.j_2.f(
                        arrayOfNulls<Any>(0), defaultValue as () -> Any?, currentComposer, 48
                    ) as Q0.a0_2
                    // Both content lambdas get the same entries, viewModel and selectedState
                    // objects, so they work from one shared state holder. ContentLambda also takes
                    // the Context and index 12; ListContentLambda takes index 0. Each is wrapped
                    // by a1.i_2.d with its own fixed int as the first argument.
                    UiComponents.ViewModelContent(
                        viewModel,
                        K1.L_2.v(h1.o_2.a, "PayoutScreen"),
                        a1.i_2.d(-1926574376, ContentLambda(entries, viewModel, selectedState, context, 12), currentComposer),
                        null, null, null, 0L, 0L, null,
                        a1.i_2.d(2082239906, ListContentLambda(entries, selectedState, viewModel, 0), currentComposer),
                        currentComposer, 805306800, 504
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            14 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    CommonViews.Placeholder(null, currentComposer, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }
            15 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                // Index 15 is a text branch like index 7, with its own string.
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u5bfc\u51faExcel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            16 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 16 is another text branch.
                    M0.E6.b(
                        "\u4ea4\u6613\u9000\u6b3e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            17 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    CommonViews.Placeholder(null, currentComposer, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }
            18 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 18 mirrors indices 6 and 10, using WalletScreens.refundIcon and
                    // refundTitle.
                    M0.x_2.d(
                        WalletScreens.refundIcon, null, WalletScreens.refundTitle, null, 0.0f,
                        null, null, null, currentComposer, 390, 250
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            19 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 19 passes the same string literal as index 25.
                    M0.E6.b(
                        "\u4ea4\u6613id", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            20 -> { // RefundScreen
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Follows the index 13 pattern, but stores InitializerLambda(7) and requests
                    // RefundViewModel. This branch reads neither a NavHelper nor a Context.
                    var initializerValue = impl.S()
                    val empty = Q0.j_2.a
                    if (initializerValue === empty) {
                        initializerValue = InitializerLambda(7)
                        impl.o0(initializerValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val initializer = initializerValue as (Any?) -> Any?
                    val viewModelStoreOwner: ViewModelStoreOwner = b3.a_2.a(currentComposer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The factory and extras are built as in index 13, with the same
                    // ViewModelInitializer(5), so only the class and the stored initializer differ
                    // between the two screens.
                    val viewModel = Bb.a_2.D(
                        RefundViewModel::class,
                        viewModelStoreOwner,
                        null,
                        o3.n_2.c(RefundViewModel::class.java, ViewModelInitializer(5), initializer),
                        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                            viewModelStoreOwner.defaultViewModelCreationExtras
                        else a3.a_2.b,
                        currentComposer
                    ) as RefundViewModel
                    // The collected holder for viewModel.state is kept as a whole, not its value,
                    // and FormLambda receives that holder.
                    val refundState = Q0.q_2.m(viewModel.state, currentComposer)
                    // Two more stored suppliers follow: DefaultValueSupplier(27) backs the text,
                    // and DefaultValueSupplier(25) backs the target type. Each is built only when
                    // S returns the empty marker.
                    var textDefault = impl.S()
                    if (textDefault === empty) {
                        textDefault = DefaultValueSupplier(27)
                        impl.o0(textDefault)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val textState = d1.j_2.f(
                        arrayOfNulls<Any>(0), textDefault as () -> Any?, currentComposer, 48
                    ) as Q0.a0_2
                    // c() is cast to String, and a() is kept to pass to FormLambda. If the
                    // supplier yields anything but a String, this cast throws.
                    val text = textState.c() as String
                    val onTextChange = textState.a()
                    var targetDefault = impl.S()
                    if (targetDefault === empty) {
                        targetDefault = DefaultValueSupplier(25)
                        impl.o0(targetDefault)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val targetState = d1.j_2.f(
                        arrayOfNulls<Any>(0), targetDefault as () -> Any?, currentComposer, 48
                    ) as Q0.a0_2
                    // The target state is split the same way; here c() must hold a TargetType.
                    val targetType = targetState.c() as TargetType
                    val onTargetTypeChange = targetState.a()
                    // Where index 13 builds its third argument from ContentLambda, this branch
                    // passes WalletScreens.refundTopBar directly. Only the last content argument
                    // is built per call: FormLambda with the six values gathered above and index
                    // 2. Both screens end with 805306800 and 504.
                    UiComponents.ViewModelContent(
                        viewModel,
                        K1.L_2.v(h1.o_2.a, "RefundScreen"),
                        WalletScreens.refundTopBar,
                        null, null, null, 0L, 0L, null,
                        a1.i_2.d(
                            1346910818,
                            FormLambda(text, onTextChange, targetType, viewModel, onTargetTypeChange, refundState, 2),
                            currentComposer
                        ),
                        currentComposer, 805306800, 504
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            21 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Indices 21 through 28 are all text branches that differ only in their
                    // string.
                    M0.E6.b(
                        "\u4ea4\u6613\u6062\u590d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            22 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u76ee\u6807\u7c7b\u578b", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            23 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u76ee\u6807id", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            24 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u652f\u4ed8\u65b9\u5f0f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            25 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 25 passes the same literal as index 19, so either could be changed
                    // without the other.
                    M0.E6.b(
                        "\u4ea4\u6613id", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            26 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u6253\u8d4f\u91d1\u989d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            27 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u6253\u8d4f\u603b\u91d1\u989d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            28 -> {
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    // Index 28 is the last explicit case; any higher or negative index reaches the
                    // else branch.
                    M0.E6.b(
                        "\u5e01\u79cd", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
            else -> {
                // Any index not matched above, including negative ones, lands here and passes its
                // own fixed string through the same call as the other text branches.
                val currentComposer = composer as Q0.k
                val changed = marker as Int
                val impl = currentComposer as Q0.H_2
                if (impl.V(changed and 1, (changed and 3) != 2)) {
                    M0.E6.b(
                        "\u8be6\u60c5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 6, 0, 262142
                    )
                } else {
                    impl.Y()
                }
                return Unit
            }
        }
    }
}
