/*
 * Renders a work card in one of two layouts, as a composable callback over a composer and an
 * integer of change bits. kind 0 draws the author list followed by a line of work and follower
 * counts. kind 1 builds a column with an optional cover image, then a padded column holding the
 * title, an optional description, and a row with the first author's avatar initial, the name, a
 * favorite icon and three stats. Both branches skip their content when the composer's V check
 * fails. The only state kept between calls is the favorite icon cached in C4.I.d.
 */
package app.ui;

import C.r0_2;

import H1.V_2;

import J1.D0_2;

import M0.C0_2;
import M0.E6;
import M0.b7_2;
import M0.c7_2;
import M0.d2;

import Q0.a1_2;
import Q0.o0_2;

import app.ui3.AccountScreensKt;
import app.ui3.CachedImageKt;

import app.entity.ContentUpdateEntity;
import app.entity.UserSimple;

import h0.A0_2;
import h0.B0_2;
import h0.F0_2;
import h0.j0_2;

import image.ImageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.cache.relation.AuthorSimple;
import app.cache.relation.ContentSimpleWithAuthorsSimple;

import p1.Z_2;

public final class WorkCardContent implements Function2 {
    /**
     * Set only by which constructor runs. The two constructors differ only in argument order:
     * state first gives 0 and work first gives 1, so the default branch of invoke always means
     * kind 1.
     */
    public final int kind;
    public final ContentUpdateEntity work;
    public final ContentSimpleWithAuthorsSimple uiState;

    public WorkCardContent( ContentSimpleWithAuthorsSimple uiState,ContentUpdateEntity work) {
        this.kind = 0;
        this.uiState = uiState;
        this.work = work;
    }

    public WorkCardContent(ContentUpdateEntity work, ContentSimpleWithAuthorsSimple uiState) {
        this.kind = 1;
        this.work = work;
        this.uiState = uiState;
    }

    @Override
public final Object invoke(Object obj, Object obj2) {
        boolean z;
        Unit unit = Unit.INSTANCE;
        ContentUpdateEntity work = this.work;
        int i = this.kind;
        ContentSimpleWithAuthorsSimple uiState = this.uiState;
        switch (i) {
            case 0: {
                Q0.k composer = (Q0.k) obj;
                int intValue = (Integer) obj2;
                // Bits 0 and 1 of the integer drive skipping: z is false only when they equal 2.
                // For example, 6 (binary 110) gives false, while 3 or 7 give true. Bit 0 and z go
                // to composerImpl.V, and a false result calls Y instead of emitting content.
                z = (intValue & 3) != 2;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(intValue & 1, z)) {
                    PostComponents.showAuthors(uiState.authors, composer, 0);
                    // Example: workCount 12 and followerCount 340 produce "12 作品 · 340 关注".
                    E6.b(work.workCount + " 作品 · " + work.followerCount + " 关注", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.Y();
                }
                return unit;
            }

            default: {
                Q0.k composer=(Q0.k)obj;
                int intValue=(Integer)obj2;
                z=(intValue &3)!=2;
                int i1=intValue &1;
                Q0.H_2 composerImpl=(Q0.H_2)composer;
                final D0_2 applier=composerImpl.a;
                if (composerImpl.V(i1,z)) {
                    // The outer column uses arrangement h0.k.c and start alignment h1.c_2.F. The
                    // text column below reuses both.
                    h0.g columnArrangement = h0.k.c;
                    h1.h_2 startAlignment = h1.c_2.F;
                    h0.x_2 columnPolicy = h0.w_2.a(columnArrangement, startAlignment, composer, 0);
                    // Every layout node in this branch follows the same order. First come the
                    // measure policy, a key from Long.hashCode of composerImpl.T, the locals from
                    // m, and a modifier passed through h1.a_2.c. Then h0 runs, followed by
                    // l(nodeFactory) when S is true or r0 otherwise, and finally the J1.g setters.
                    // Long.hashCode XORs the high and low 32 bits, so a T of 2^32 + 5 gives 1 ^ 5
                    // = 4.
                    int hashCode = Long.hashCode(composerImpl.T);
                    o0_2 locals = composerImpl.m();
                    h1.o_2 modifierCompanion = h1.o_2.a;
                    h1.r_2 columnModifier = h1.a_2.c(composer, modifierCompanion);
                    J1.h_2.V.getClass();
                    J1.f_2 nodeFactory = J1.g.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    J1.e_2 setMeasurePolicy = J1.g.f;
                    Q0.q_2.J(composer, columnPolicy, setMeasurePolicy);
                    J1.e_2 setLocals = J1.g.e;
                    Q0.q_2.J(composer, locals, setLocals);
                    Integer hashKey = hashCode;
                    J1.e_2 setHash = J1.g.g;
                    Q0.q_2.J(composer, hashKey, setHash);
                    J1.d_2 applyHash = J1.g.h;
                    // Here the hash is written with J and applyHash runs through a separate F
                    // call. The later nodes do both in one o3.n_2.f call with the same setter
                    // pair.
                    Q0.q_2.F(composer, applyHash);
                    J1.e_2 setModifier = J1.g.d;
                    Q0.q_2.J(composer, columnModifier, setModifier);
                    String str2=work.coverUrl;
                    // A null coverUrl emits an empty group under key 932959757 and a non-null one
                    // under 932959758. The two paths therefore keep distinct group keys even
                    // though those keys differ by only 1.
                    if (str2 == null) {
                        composerImpl.e0(932959757);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(932959758);
                        long contentId = work.id;
                        ImageType imageType = ImageType.ActivityCover;
                        // The cover gets width fraction 1.0 from F0_2.d and 1.3333334, which is
                        // 4/3, from h0.b_2.i. m1.g.b then applies a corner shape whose first two
                        // values are 16 and last two are 0. work.id and ImageType.ActivityCover go
                        // to CachedImage with the URL.
                        h1.r_2 coverModifier = h0.b_2.i(F0_2.d(modifierCompanion, 1.0F), 1.3333334F);
                        float corner = 16;
                        float noCorner = 0;
                        CachedImageKt.CachedImage(m1.g.b(coverModifier, p0.g.b(corner, corner, noCorner, noCorner)), contentId, imageType, str2, null, null,
                                null, null, null, null, null, null, H1.j_2.a, 0.0F, 0, composer, 384, 3072, 122864);
                        composerImpl.q(false);
                    }
                    // The text column is padded by 12 and opens while the outer column is still
                    // open, so it nests inside it below the cover.
                    h1.r_2 paddedModifier = h0.b_2.x(modifierCompanion, 12);
                    h0.x_2 textColumnPolicy = h0.w_2.a(columnArrangement, startAlignment, composer, 0);
                    int hashCode1 = Long.hashCode(composerImpl.T);
                    o0_2 locals1 = composerImpl.m();
                    h1.r_2 textColumnModifier = h1.a_2.c(composer, paddedModifier);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, textColumnPolicy, setMeasurePolicy);
                    Q0.q_2.J(composer, locals1, setLocals);
                    o3.n_2.f(hashCode1, composer, setHash, composer, applyHash);
                    Q0.q_2.J(composer, textColumnModifier, setModifier);
                    // The title is always drawn, unlike the description, with typography entry i
                    // and weight Y1.l_2.x.
                    String str3 = work.title;
                    Y1.l_2 titleWeight = Y1.l_2.x;
                    a1_2 typographyLocal = c7_2.a;
                    Q0.H_2 composerImpl3 =(Q0.H_2) composer;
                    E6.b(str3, null, 0L, 0L, null, titleWeight, 0L, null, 0L, 2,
                            false, 2, 0, null, ((b7_2) composerImpl3.a(typographyLocal)).i, composer, 1572864, 24960, 110526);
                    String str5 = work.description;
                    // A present description is preceded by a 4-unit spacer and drawn in color s of
                    // the color scheme, with style l and 18 from o5.b_2.r. A null description
                    // emits only the empty group -196227175.
                    if (str5 == null) {
                        composerImpl.e0( -196227175);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0( -196227174);
                        AccountScreensKt.VerticalSpacer(4, composer, 6);
                        long descriptionColor = ((C0_2) composerImpl3.a(M0.D0_2.a)).s;
                        U1.Y_2 descriptionStyle = ((b7_2) composerImpl3.a(typographyLocal)).l;
                        E6.b(str5, null, descriptionColor, 0L, null, null, 0L, null, o5.b_2.r(18),
                                2, false, 2, 0, null, descriptionStyle, composer, 0, 25008, 108538);
                        composerImpl.q(false);
                    }

                    // A 10-unit spacer separates the text from the author row. That row fills the
                    // width and aligns its children with h1.c_2.B.
                    AccountScreensKt.VerticalSpacer(10, composer, 6);
                    h1.r_2 rowModifier = F0_2.d(modifierCompanion, 1.0f);
                    h1.i_2 centerVertically = h1.c_2.B;
                    h0.f_2 rowArrangement = h0.k.a;
                    B0_2 rowPolicy = A0_2.a(rowArrangement, centerVertically, composer, 48);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    o0_2 locals3 = composerImpl.m();
                    h1.r_2 rowMaterialized = h1.a_2.c(composer, rowModifier);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, rowPolicy, setMeasurePolicy);
                    Q0.q_2.J(composer, locals3, setLocals);
                    o3.n_2.f(hashCode2, composer, setHash, composer, applyHash);
                    Q0.q_2.J(composer, rowMaterialized, setModifier);
                    // Only the author returned by lb.l_2.n0 on uiState.authors is shown. A null
                    // result leaves user null, so both the initial and the name use their
                    // fallbacks.
                    AuthorSimple firstAuthor = (AuthorSimple) lb.l_2.n0(uiState.authors);
                    UserSimple user;
                    if (firstAuthor != null) {
                        user = firstAuthor.user;
                    } else {
                        user = null;
                    }
                    h1.r_2 avatarSize = F0_2.n(modifierCompanion, 24);
                    a1_2 colorSchemeLocal = M0.D0_2.a;
                    // The 24-unit avatar box gets background color c from the color scheme and
                    // shape p0.g.a, with content alignment h1.c_2.g.
                    h1.r_2 avatarModifier = Z.z_2.f(avatarSize,((C0_2) composerImpl3.a(colorSchemeLocal)).c,p0.g.a);
                    V_2 boxPolicy = h0.q_2.d(h1.c_2.g, false);
                    int hashCode3 = Long.hashCode(composerImpl.T);
                    o0_2 locals4 = composerImpl.m();
                    h1.r_2 avatarMaterialized = h1.a_2.c(composer, avatarModifier);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, boxPolicy, setMeasurePolicy);
                    Q0.q_2.J(composer, locals4, setLocals);
                    o3.n_2.f(hashCode3, composer, setHash, composer, applyHash);
                    Q0.q_2.J(composer, avatarMaterialized, setModifier);
                    // First character of the author's name, "?" when there is none
                    String initial;
                    // A missing user, a null name, and an empty result from Ib.p_2.p1 all end with
                    // "?".
                    if (user != null) {
                        String userName = user.name;
                        if (userName != null) {
                            initial = Ib.p_2.p1(1, userName);
                            if (initial.length() <= 0) {
                                initial=null;
                            }
                            if (initial == null) {
                                initial = "?";
                            }
                        }else {
                            initial = "?";
                        }
                    } else {
                        initial = "?";
                    }
                    long initialSize = o5.b_2.r(12);
                    Y1.l_2 initialWeight = Y1.l_2.g;
                    // The initial is drawn at size 12 with weight Y1.l_2.g in color d of the color
                    // scheme.
                    E6.b(initial, null, ((C0_2) composerImpl3.a(colorSchemeLocal)).d, initialSize, null, initialWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    // Closes the avatar box; the author row stays open for the spacer, the name
                    // and the stats.
                    composerImpl.q(true);
                    h0.b_2.g(composer, F0_2.s(modifierCompanion, 6));
                    // Example: a user whose name is null, or no user at all, shows "—".
                    String str = user != null ? user.name : null;
                    if (str == null) {
                        str = "—";
                    }
                    U1.Y_2 nameStyle = ((b7_2) composerImpl3.a(typographyLocal)).o;
                    long nameColor = ((C0_2) composerImpl3.a(colorSchemeLocal)).s;
                    if (Float.compare(1.0f, 0.0f) <= 0) {
                        i0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The name uses style o and color s, with a j0_2(1.0f, true) value in the
                    // second parameter.
                    E6.b(str, new j0_2(1.0f, true), nameColor, 0L, null, null, 0L, null, 0L, 2, false, 1,
                            0, null, nameStyle, composer, 0, 24960, 110584);

                    // The stats row opens while the author row is still open, so it is placed
                    // after the name inside that row.
                    B0_2 statsRowPolicy = A0_2.a(rowArrangement, centerVertically, composer, 48);
                    int hashCode4 = Long.hashCode(composerImpl.T);
                    o0_2 locals5 = composerImpl.m();
                    h1.r_2 statsRowModifier = h1.a_2.c(composer, modifierCompanion);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, statsRowPolicy, setMeasurePolicy);
                    Q0.q_2.J(composer, locals5, setLocals);
                    o3.n_2.f(hashCode4, composer, setHash, composer, applyHash);
                    Q0.q_2.J(composer, statsRowModifier, setModifier);
                    // Build the favorite-border icon once and cache it
                    w1.f_2 favoriteIcon = C4.I.d;
                    // C4.I.d is static and shared by every instance. The 24 by 24 builder runs
                    // only while it is null, and every later call draws the stored vector.
                    if (favoriteIcon == null) {
                        w1.e_2 builder = new w1.e_2("Filled.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = w1.G_2.a;
                        Z_2 fill = new Z_2(p1.u_2.b);
                        r0_2 path = A.r_2.g(16.5F, 3.0F);
                        path.m(-1.74F, 0.0F, -3.41F, 0.81F, -4.5F, 2.09F);
                        path.l(10.91F, 3.81F, 9.24F, 3.0F, 7.5F, 3.0F);
                        path.l(4.42F, 3.0F, 2.0F, 5.42F, 2.0F, 8.5F);
                        path.m(0.0F, 3.78F, 3.4F, 6.86F, 8.55F, 11.54F);
                        path.t(12.0F, 21.35F);
                        path.u(1.45F, -1.32F);
                        path.l(18.6F, 15.36F, 22.0F, 12.28F, 22.0F, 8.5F);
                        path.l(22.0F, 5.42F, 19.58F, 3.0F, 16.5F, 3.0F);
                        path.j();
                        path.v(12.1F, 18.55F);
                        path.u(-0.1F, 0.1F);
                        path.u(-0.1F, -0.1F);
                        path.l(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F);
                        path.l(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F);
                        path.m(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F);
                        path.s(1.87F);
                        path.l(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F);
                        path.m(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F);
                        path.m( 0.0F, 2.89F,-3.14F, 5.74F, -7.9F, 10.05F);
                        path.j();
                        w1.e_2.d(builder, path.a, fill, 1.0f, 2, 1.0f);
                        w1.f_2 builtIcon = builder.e();
                        C4.I.d = builtIcon;
                        favoriteIcon = builtIcon;
                    }
                    // The icon is drawn at size 14 in color s and followed by a 2-unit spacer.
                    d2.b(favoriteIcon, null, F0_2.n(modifierCompanion, 14), ((C0_2) composerImpl3.a(colorSchemeLocal)).s, composer, 432, 0);
                    h0.b_2.g(composer, F0_2.s(modifierCompanion, 2));
                    // Example: likeCount 5, secondStat 2 and thirdStat 9 give "5 · 2 · 9", drawn
                    // at size 12.
                    String str9 = work.likeCount + " · " + work.secondStat + " · " + work.thirdStat;
                    long statsSize = o5.b_2.r(12);
                    E6.b(str9, null, ((C0_2) composerImpl3.a(colorSchemeLocal)).s, statsSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 24576, 0, 262122);
                    // These four q(true) calls close the stats row, the author row, the text
                    // column and the outer column, innermost first. With the one after the avatar
                    // they match the five h0 calls, so adding or removing a node means keeping
                    // both counts equal.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.Y();
                }
                return unit;
            }
        }
    }
}
