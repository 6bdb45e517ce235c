package com.pridevo.opensword;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bukkit.plugin.java.JavaPlugin;
import org.w3c.dom.Element;

/**
 * Reads the plugin's RSS feed, newest file first, and compares the first item's version with the
 * version in plugin.yml.
 */
public class UpdateChecker
{
	private final JavaPlugin plugin;
	private final String url;
	private String link;

	public UpdateChecker (JavaPlugin plugin, String url)
	{
		this.plugin = plugin;
		this.url = url;
	}

	public boolean updateNeeded ()
	{
		try
		{
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(this.url).getElementsByTagName("item").item(0);
			// The version is the title's last word, as in "OpenSword 2.1" or "OpenSword v2.1".
			String title = item.getElementsByTagName("title").item(0).getTextContent().trim();
			String version = title.substring(title.lastIndexOf(' ') + 1).replaceFirst("^v", "");
			this.link = item.getElementsByTagName("link").item(0).getTextContent().trim();
			return !version.equals(this.plugin.getDescription().getVersion());
		}
		catch (Exception e)
		{
			// No network or no feed: the plugin still enables.
			this.plugin.getLogger().warning("Could not read the update feed " + this.url + ": " + e);
			return false;
		}
	}

	public String getLink ()
	{
		return this.link;
	}
}
