/*
 * Maps a fixed screen code to one screen composable. invoke treats its first argument as the
 * composer and its second as an Integer flag word, and every branch applies the same gate before
 * rendering. Each branch computes shouldRun, which is false only when the flag word's low two bits
 * equal 2. It then passes the low bit and shouldRun to V and either calls its screen with the
 * composer or calls Y instead. Every path returns z_2.a, and codes outside 0 to 28 render
 * ExtraScreen.
 */
package app.demo.ui;

import Q0.H_2;
import Q0.k;

import app.action.ItemDisplay;

import app.pages.PageScreens;

import app.activity.ReportScreensKt;

import app.publish.PublishComposables;
import app.publish.PublishScreens;

import app.settings2.SettingsScreens;

import app.content3.MeScreensKt;

import app.profile.ProfileField;

import app.founder.state.ScreenComposables;

import ui.version.VersionScreens;

import app.extras.ExtraScreens;

import kb.z_2;

import zb.e_2;

public final class ScreenRouter implements e_2 {
  /**
   * Set once in the constructor and never changed, so an instance always takes the same branch.
   * Several codes share a target: 2 and 22, 13 and 23, and 24 and 25.
   */
  public final int screen;

  public ScreenRouter(int screen) {
    this.screen = screen;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p2 is unboxed as an Integer in every branch, so a null second argument throws
    // NullPointerException and a non-Integer one throws ClassCastException before anything
    // renders.
    switch (screen) {
      case 0: {
        // p1 is cast to k and again to H_2, so the composer object must implement both or the
        // branch throws ClassCastException.
        k composer = (k) p1;
        int changed = (Integer) p2;
        // Worked values: flags 2 or 6 give shouldRun false and bits 0, flags 0 give shouldRun true
        // and bits 0, and flags 1 or 3 give shouldRun true and bits 1.
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Passes the fixed id 100001L and 6 as the trailing int, unlike most branches, which
          // pass only the composer and 0.
          ItemDisplay.ItemCard(100001L, composer, 6);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 1: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          PageScreens.PageContent(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 2: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          ItemDisplay.ItemList(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 3: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          PageScreens.PageHeader(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 4: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          PageScreens.PageBody(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 5: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Cases 5 and 6 both pass 1L twice with 54 as the trailing int.
          ReportScreensKt.ReportCard(1L, 1L, composer, 54);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 6: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          ReportScreensKt.ReportPanel(1L, 1L, composer, 54);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 7: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          PublishComposables.EmptyPlaceholder(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 8: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsPage(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 9: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsList(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 10: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsHeader(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 11: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsFooter(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 12: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsItem(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 13: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          ItemDisplay.ItemPanel(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 14: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsGroup(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 15: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsDialog(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 16: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsPanel(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 17: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsCard(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 18: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          MeScreensKt.MeScreen(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 19: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Passes null as the first argument with trailing ints 0 and 1, the only branch with two
          // trailing ints.
          PublishScreens.PublishForm(null, composer, 0, 1);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 20: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Cases 20 and 21 call the same editor with 6 as the trailing int and differ only in the
          // ProfileField: Nickname here, Intro in the next case.
          MeScreensKt.ProfileFieldEditor(ProfileField.Nickname, composer, 6);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 21: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          MeScreensKt.ProfileFieldEditor(ProfileField.Intro, composer, 6);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 22: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Same call as case 2, so either code renders ItemList.
          ItemDisplay.ItemList(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 23: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Same call as case 13, so either code renders ItemPanel.
          ItemDisplay.ItemPanel(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 24: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          SettingsScreens.SettingsSection(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 25: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          // Same call as case 24, so either code renders SettingsSection.
          SettingsScreens.SettingsSection(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 26: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          ScreenComposables.FounderScreen(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 27: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          ScreenComposables.FounderPanel(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      case 28: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          VersionScreens.VersionScreen(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
      // Any code other than 0 to 28, including negative codes, lands here.
      default: {
        k composer = (k) p1;
        int changed = (Integer) p2;
        boolean shouldRun = (changed & 3) != 2;
        int bits = changed & 1;
        H_2 impl = (H_2) composer;
        if (impl.V(bits, shouldRun)) {
          ExtraScreens.ExtraScreen(composer, 0);
        } else {
          impl.Y();
        }
        return z_2.a;
      }
    }
  }
}
