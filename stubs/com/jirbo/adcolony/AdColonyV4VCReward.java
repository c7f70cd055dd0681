// Stand-in for AdColony's SDK, which is not here.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {}
