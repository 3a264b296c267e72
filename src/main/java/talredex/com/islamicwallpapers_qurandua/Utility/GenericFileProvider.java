/*
 * Empty FileProvider subclass; all of its behaviour is inherited from the androidx FileProvider.
 */
package talredex.com.islamicwallpapers_qurandua.Utility;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
