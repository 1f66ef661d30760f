package IxreVo;

/**
 * Shared chat prefixes; the § codes are Minecraft color and format markers.
 */
public class Data {
	
	
	//--- Hier kann jeder seien eigehnes Tag einfügen ---//
	
	public static String p = "§cSupport §8> ";		// Support Tag
	public static String pfett = "§c§lSupport §8> ";		//Support Tag fett
	public static String KeineRechte = "§cSupport §8> §cDir Fehlen leider die Rechte!";		// KeineRechte Msg
	
}
