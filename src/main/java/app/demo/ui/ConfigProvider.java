/*
 * Returns a value picked by the fixed kind code. Cases 0 to 3 pass a new block to E_2.A with
 * AppNavigation.navGraph, many cases wrap a starting value with q_2.A, and cases 21 to 28 derive
 * names, flags, host and port from DebugFlags.currentEnvironment(). Nothing is cached, so each
 * invoke re-reads the environment and rebuilds any list it returns.
 */
package app.demo.ui;

import Mb.E_2;

import Q0.a1_2;
import Q0.q_2;
import Q0.u_2;

import api.AppNavigation;

import app.article.image.EditorContent;

import app.config.Environment;
import app.config.Flavors;

import app.state.DebugFlags;

import selection.Duration;

import kb.z_2;

import zb.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigProvider implements a_2 {
  /**
   * Selects the switch branch in invoke; any value outside 0 to 28 falls to the default, which
   * returns q_2.A(Boolean.FALSE).
   */
  public final int kind;

  public ConfigProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    boolean none = false;
    // Shared return value for cases 0 to 4, which run only for their side effect or read.
    z_2 unit = z_2.a;
    switch (kind) {
      // Cases 0 to 3 differ only in which block class is built; each block gets 2 and null, and
      // E_2.A gets 3 as its last argument.
      case 0: {
        E_2.A(AppNavigation.navGraph, null, null, new ContentLoadBlock(2, null), 3);
        return unit;
      }
      case 1: {
        E_2.A(AppNavigation.navGraph, null, null, new ContentRefreshBlock(2, null), 3);
        return unit;
      }
      case 2: {
        E_2.A(AppNavigation.navGraph, null, null, new ContentFetchBlock(2, null), 3);
        return unit;
      }
      case 3: {
        E_2.A(AppNavigation.navGraph, null, null, new ContentSyncBlock(2, null), 3);
        return unit;
      }
      case 4: {
        int startIndex = PageRegistry.START_INDEX;
        return unit;
      }
      case 5:
        return q_2.A(OrderService.User);
      case 6: {
        u_2 value = x0.g.a;
        return null;
      }
      case 7:
        return q_2.A(Boolean.FALSE);
      case 8: {
        a1_2 background = EditorContent.editorBackground;
        return null;
      }
      case 9: {
        a1_2 background = EditorContent.editorBackground;
        return lb.q_2.a;
      }
      case 10:
        // Case 10 has no value and throws IllegalStateException whenever it is invoked.
        throw new IllegalStateException("LocalArticleEditorParam error");
      case 11:
        return new Duration(1L);
      case 12:
        return q_2.A(Boolean.TRUE);
      case 13:
        return q_2.A(Boolean.FALSE);
      case 14:
        return q_2.A("");
      case 15:
        return q_2.A(Boolean.FALSE);
      case 16:
        return q_2.A("");
      case 17:
        return q_2.A("");
      case 18:
        return q_2.A(Boolean.FALSE);
      case 19:
        return q_2.A(null);
      case 20:
        return q_2.A(Boolean.FALSE);
      case 21:
        return Flavors.flavorName(DebugFlags.currentEnvironment());
      case 22:
        // none is always false, so cases 22 to 24 each return a boxed Boolean that is true only
        // when the current environment equals the named constant.
        return DebugFlags.currentEnvironment() == Environment.Prod ? true : none;
      case 23:
        return DebugFlags.currentEnvironment() == Environment.Staging ? true : none;
      case 24:
        return DebugFlags.currentEnvironment() == Environment.Dev ? true : none;
      case 25:
        return t.v_2.d("brightleaf-", (String) DebugFlags.lazyValue.getValue());
      case 26: {
        // Prefixes every flavor name from Flavors.lazy with "brightleaf-" in iteration order; for
        // example flavors [a, b] give [brightleaf-a, brightleaf-b], and an empty list gives an
        // empty list.
        Iterable flavors = (List) Flavors.lazy.getValue();
        ArrayList list = new ArrayList<>(lb.m_2.W(flavors, 10));
        Iterator iterator = flavors.iterator();
        while (iterator.hasNext()) {
          list.add("brightleaf-" + (String) iterator.next());
        }
        return list;
      }
      case 27: {
        // Host depends on the environment's ordinal: 0 and 1 share the domain name, 2 gets the
        // literal IP address, and any other ordinal throws B2.h_2.
        int ordinal = DebugFlags.currentEnvironment().ordinal();
        String host;
        if (ordinal != 0 && ordinal != 1) {
          if (ordinal != 2) {
            throw new B2.h_2();
          }
          host = "192.168.124.16";
        } else {
          host = "www.brightleaf.example";
        }
        return host;
      }
      case 28: {
        // Port by ordinal: 0 and 2 give 8443, 1 gives 8444, and anything else throws B2.h_2, so
        // reordering the Environment constants changes which host and port each environment gets.
        int ordinal = DebugFlags.currentEnvironment().ordinal();
        int port;
        if (ordinal != 0) {
          if (ordinal == 1) {
            port = 8444;
          } else {
            if (ordinal != 2) {
              throw new B2.h_2();
            }
            port = 8443;
          }
        } else {
          port = 8443;
        }
        return port;
      }
      default:
        return q_2.A(Boolean.FALSE);
    }
  }
}
