/*
 * Wraps one two-argument function so it can be carried as a typed value, for example as Config's
 * sizing.
 */
package layout;

import functions.Function2;

public final class ScopeHolder {
    public final Function2 scope;

    public ScopeHolder(Function2 _scope) {
      this.scope = _scope;
    }
  }
