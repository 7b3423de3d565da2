/*
 * Describes the explosion sprite sheet to code that consumes ImageTextureData. It pairs a
 * classpath image with a flat table of source rectangles, four ints per image in the x, y, w, h
 * order the header comment marks. The constructor fills the whole table once. getArray hands out
 * that table, getNumImages derives the image count from its length, and getUrl locates the sheet.
 */
package net.elmetra.rel.assets;

import java.net.URL;

import net.elmetra.rel.utils.ImageTextureData;

public class ImageTextureDataExplosion implements ImageTextureData { 

	/**
	 * fileName's initializer runs before this body even though it appears later in the class.
	 * textureCoords has no initializer, so it is null until the first statement here.
	 */
	public ImageTextureDataExplosion() {
		
		// 432 ints hold 108 images; image n occupies indices 4n to 4n+3. Any index not assigned
		// below keeps Java's default of 0.
		textureCoords = new int[432];
		
			//						x      y      w     h
			textureCoords[1] = 240;
			textureCoords[2] = 16;
			textureCoords[3] = 16;
			
			textureCoords[4] = 16;
			textureCoords[5] = 240;
			textureCoords[6] = 16;
			textureCoords[7] = 16;
			
			textureCoords[8] = 356;
			textureCoords[9] = 234;
			textureCoords[10] = 16;
			textureCoords[11] = 16;
			
			textureCoords[12] = 376;
			textureCoords[13] = 126;
			textureCoords[14] = 16;
			textureCoords[15] = 16;
		
			textureCoords[16] = 408;
			textureCoords[17] = 126;
			textureCoords[18] = 16;
			textureCoords[19] = 16;
			
			textureCoords[20] = 424;
			textureCoords[21] = 126;
			textureCoords[22] = 16;
			textureCoords[23] = 16;
		
			textureCoords[24] = 440;
			textureCoords[25] = 126;
			textureCoords[26] = 16;
			textureCoords[27] = 16;
			
			textureCoords[28] = 408;
			textureCoords[29] = 142;
			textureCoords[30] = 16;
			textureCoords[31] = 16;
			
			// Indices 32 and 33 stay 0, so image 8 is the 60 by 60 region at the sheet origin.
			// Images 8 to 17 (indices 32 to 71) are all 60 by 60, with corners on multiples of 60.
			// For example, image 12 at index 48 has x 60 and y 0.
			textureCoords[34] = 60;
			textureCoords[35] = 60;
			
			textureCoords[37] = 60;
			textureCoords[38] = 60;
			textureCoords[39] = 60;
			
			textureCoords[41] = 120;
			textureCoords[42] = 60;
			textureCoords[43] = 60;
			
			textureCoords[45] = 180;
			textureCoords[46] = 60;
			textureCoords[47] = 60;
			
			textureCoords[48] = 60;
			textureCoords[50] = 60;
			textureCoords[51] = 60;
			
			textureCoords[52] = 60;
			textureCoords[53] = 60;
			textureCoords[54] = 60;
			textureCoords[55] = 60;
			
			textureCoords[56] = 60;
			textureCoords[57] = 120;
			textureCoords[58] = 60;
			textureCoords[59] = 60;
			
			textureCoords[60] = 60;
			textureCoords[61] = 180;
			textureCoords[62] = 60;
			textureCoords[63] = 60;
			
			textureCoords[64] = 120;
			textureCoords[66] = 60;
			textureCoords[67] = 60;
			
			textureCoords[68] = 120;
			textureCoords[69] = 60;
			textureCoords[70] = 60;
			textureCoords[71] = 60;
			
			// Images 18 to 23 (indices 72 to 95) are 20 by 20. Image 23 leaves index 93 unset, so
			// its y is 0.
			textureCoords[72] = 486;
			textureCoords[73] = 32;
			textureCoords[74] = 20;
			textureCoords[75] = 20;
			
			textureCoords[76] = 356;
			textureCoords[77] = 126;
			textureCoords[78] = 20;
			textureCoords[79] = 20;
			
			textureCoords[80] = 356;
			textureCoords[81] = 146;
			textureCoords[82] = 20;
			textureCoords[83] = 20;

			textureCoords[84] = 356;
			textureCoords[85] = 166;
			textureCoords[86] = 20;
			textureCoords[87] = 20;
			
			textureCoords[88] = 152;
			textureCoords[89] = 220;
			textureCoords[90] = 20;
			textureCoords[91] = 20;
			
			textureCoords[92] = 486;
			textureCoords[94] = 20;
			textureCoords[95] = 20;
			
			// Images 24 to 33 (indices 96 to 135) are 32 by 32. Those whose y index is skipped
			// (97, 101, 105, 109, 129) sit at y 0.
			textureCoords[96] = 358;
			textureCoords[98] = 32;
			textureCoords[99] = 32;
			
			textureCoords[100] = 390;
			textureCoords[102] = 32;
			textureCoords[103] = 32;
			
			textureCoords[104] = 422;
			textureCoords[106] = 32;
			textureCoords[107] = 32;
			
			textureCoords[108] = 454;
			textureCoords[110] = 32;
			textureCoords[111] = 32;
			
			textureCoords[112] = 262;
			textureCoords[113] = 32;
			textureCoords[114] = 32;
			textureCoords[115] = 32;
			
			textureCoords[116] = 262;
			textureCoords[117] = 64;
			textureCoords[118] = 32;
			textureCoords[119] = 32;
			
			textureCoords[120] = 262;
			textureCoords[121] = 96;
			textureCoords[122] = 32;
			textureCoords[123] = 32;
			
			textureCoords[124] = 120;
			textureCoords[125] = 220;
			textureCoords[126] = 32;
			textureCoords[127] = 32;
			
			textureCoords[128] = 230;
			textureCoords[130] = 32;
			textureCoords[131] = 32;
			
			textureCoords[132] = 230;
			textureCoords[133] = 32;
			textureCoords[134] = 32;
			textureCoords[135] = 32;
			
			// Images 34 to 41 (indices 136 to 167) are 16 by 16. Image 39 at index 156 is x 356, y
			// 186.
			textureCoords[136] = 32;
			textureCoords[137] = 240;
			textureCoords[138] = 16;
			textureCoords[139] = 16;
			
			textureCoords[140] = 60;
			textureCoords[141] = 240;
			textureCoords[142] = 16;
			textureCoords[143] = 16;
			
			textureCoords[144] = 76;
			textureCoords[145] = 240;
			textureCoords[146] = 16;
			textureCoords[147] = 16;
			
			textureCoords[148] = 92;
			textureCoords[149] = 240;
			textureCoords[150] = 16;
			textureCoords[151] = 16;
			
			textureCoords[152] = 152;
			textureCoords[153] = 240;
			textureCoords[154] = 16;
			textureCoords[155] = 16;
			
			textureCoords[156] = 356;
			textureCoords[157] = 186;
			textureCoords[158] = 16;
			textureCoords[159] = 16;
			
			textureCoords[160] = 356;
			textureCoords[161] = 202;
			textureCoords[162] = 16;
			textureCoords[163] = 16;
			
			textureCoords[164] = 356;
			textureCoords[165] = 218;
			textureCoords[166] = 16;
			textureCoords[167] = 16;
			
			// Images 42 to 46 (indices 168 to 187) share x 230 and step y by 32 from 64 to 192,
			// each 32 by 32.
			textureCoords[168] = 230;
			textureCoords[169] = 64;
			textureCoords[170] = 32;
			textureCoords[171] = 32;
			
			textureCoords[172] = 230;
			textureCoords[173] = 96;
			textureCoords[174] = 32;
			textureCoords[175] = 32;
			
			textureCoords[176] = 230;
			textureCoords[177] = 128;
			textureCoords[178] = 32;
			textureCoords[179] = 32;
			
			textureCoords[180] = 230;
			textureCoords[181] = 160;
			textureCoords[182] = 32;
			textureCoords[183] = 32;
			
			textureCoords[184] = 230;
			textureCoords[185] = 192;
			textureCoords[186] = 32;
			textureCoords[187] = 32;
			
			// Images 47 to 51 (indices 188 to 207) are 16 by 16; 49 to 51 share x 392 and step y
			// by 16 from 206.
			textureCoords[188] = 456;
			textureCoords[189] = 126;
			textureCoords[190] = 16;
			textureCoords[191] = 16;
			
			textureCoords[192] = 472;
			textureCoords[193] = 126;
			textureCoords[194] = 16;
			textureCoords[195] = 16;
						
			textureCoords[196] = 392;
			textureCoords[197] = 206;
			textureCoords[198] = 16;
			textureCoords[199] = 16;
			
			textureCoords[200] = 392;
			textureCoords[201] = 222;
			textureCoords[202] = 16;
			textureCoords[203] = 16;
			
			textureCoords[204] = 392;
			textureCoords[205] = 238;
			textureCoords[206] = 16;
			textureCoords[207] = 16;
			
			// Images 52 to 55 (indices 208 to 223) are 32 by 32. Images 53, 54 and 55 leave their
			// y index unset and so sit at y 0.
			textureCoords[208] = 230;
			textureCoords[209] = 224;
			textureCoords[210] = 32;
			textureCoords[211] = 32;
			
			textureCoords[212] = 262;
			textureCoords[214] = 32;
			textureCoords[215] = 32;
			
			textureCoords[216] = 294;
			textureCoords[218] = 32;
			textureCoords[219] = 32;
			
			textureCoords[220] = 326;
			textureCoords[222] = 32;
			textureCoords[223] = 32;
			
			// Images 56 to 62 (indices 224 to 251) are 50 by 50. Image 58 leaves index 233 unset,
			// giving y 0; images 59 to 62 share x 180 and step y by 50.
			textureCoords[224] = 120;
			textureCoords[225] = 120;
			textureCoords[226] = 50;
			textureCoords[227] = 50;
			
			textureCoords[228] = 120;
			textureCoords[229] = 170;
			textureCoords[230] = 50;
			textureCoords[231] = 50;
			
			textureCoords[232] = 180;
			textureCoords[234] = 50;
			textureCoords[235] = 50;
			
			textureCoords[236] = 180;
			textureCoords[237] = 50;
			textureCoords[238] = 50;
			textureCoords[239] = 50;
			
			textureCoords[240] = 180;
			textureCoords[241] = 100;
			textureCoords[242] = 50;
			textureCoords[243] = 50;
			
			textureCoords[244] = 180;
			textureCoords[245] = 150;
			textureCoords[246] = 50;
			textureCoords[247] = 50;
			
			textureCoords[248] = 180;
			textureCoords[249] = 200;
			textureCoords[250] = 50;
			textureCoords[251] = 50;
			
			// Images 63 to 75 (indices 252 to 303) are 30 by 30. For example, image 64 at index
			// 256 is x 356, y 96, and images 72 to 75 share x 326.
			textureCoords[252] = 326;
			textureCoords[253] = 216;
			textureCoords[254] = 30;
			textureCoords[255] = 30;
			
			textureCoords[256] = 356;
			textureCoords[257] = 96;
			textureCoords[258] = 30;
			textureCoords[259] = 30;
			
			textureCoords[260] = 386;
			textureCoords[261] = 96;
			textureCoords[262] = 30;
			textureCoords[263] = 30;
			
			textureCoords[264] = 416;
			textureCoords[265] = 96;
			textureCoords[266] = 30;
			textureCoords[267] = 30;
			
			textureCoords[268] = 446;
			textureCoords[269] = 96;
			textureCoords[270] = 30;
			textureCoords[271] = 30;
			
			textureCoords[272] = 476;
			textureCoords[273] = 96;
			textureCoords[274] = 30;
			textureCoords[275] = 30;
			
			textureCoords[276] = 422;
			textureCoords[277] = 64;
			textureCoords[278] = 30;
			textureCoords[279] = 30;
			
			textureCoords[280] = 452;
			textureCoords[281] = 64;
			textureCoords[282] = 30;
			textureCoords[283] = 30;
			
			textureCoords[284] = 482;
			textureCoords[285] = 64;
			textureCoords[286] = 30;
			textureCoords[287] = 30;
			
			textureCoords[288] = 326;
			textureCoords[289] = 96;
			textureCoords[290] = 30;
			textureCoords[291] = 30;
			
			textureCoords[292] = 326;
			textureCoords[293] = 126;
			textureCoords[294] = 30;
			textureCoords[295] = 30;
			
			textureCoords[296] = 326;
			textureCoords[297] = 156;
			textureCoords[298] = 30;
			textureCoords[299] = 30;
			
			textureCoords[300] = 326;
			textureCoords[301] = 186;
			textureCoords[302] = 30;
			textureCoords[303] = 30;
			
			// Images 76 to 85 (indices 304 to 343) are 32 by 32. Images 76 to 79 share x 262 with
			// y 128 to 224. Images 80 to 85 share y 32 with x 294 to 454.
			textureCoords[304] = 262;
			textureCoords[305] = 128;
			textureCoords[306] = 32;
			textureCoords[307] = 32;
			
			textureCoords[308] = 262;
			textureCoords[309] = 160;
			textureCoords[310] = 32;
			textureCoords[311] = 32;
			
			textureCoords[312] = 262;
			textureCoords[313] = 192;
			textureCoords[314] = 32;
			textureCoords[315] = 32;
			
			textureCoords[316] = 262;
			textureCoords[317] = 224;
			textureCoords[318] = 32;
			textureCoords[319] = 32;
			
			textureCoords[320] = 294;
			textureCoords[321] = 32;
			textureCoords[322] = 32;
			textureCoords[323] = 32;
			
			textureCoords[324] = 326;
			textureCoords[325] = 32;
			textureCoords[326] = 32;
			textureCoords[327] = 32;
			
			textureCoords[328] = 358;
			textureCoords[329] = 32;
			textureCoords[330] = 32;
			textureCoords[331] = 32;
			
			textureCoords[332] = 390;
			textureCoords[333] = 32;
			textureCoords[334] = 32;
			textureCoords[335] = 32;
			
			textureCoords[336] = 422;
			textureCoords[337] = 32;
			textureCoords[338] = 32;
			textureCoords[339] = 32;
			
			textureCoords[340] = 454;
			textureCoords[341] = 32;
			textureCoords[342] = 32;
			textureCoords[343] = 32;
			
			// Images 86 to 93 (indices 344 to 375) are 16 by 16. Images 86 to 92 share x 376 and
			// step y by 16 from 142 to 238.
			textureCoords[344] = 376;
			textureCoords[345] = 142;
			textureCoords[346] = 16;
			textureCoords[347] = 16;
			
			textureCoords[348] = 376;
			textureCoords[349] = 158;
			textureCoords[350] = 16;
			textureCoords[351] = 16;
			
			textureCoords[352] = 376;
			textureCoords[353] = 174;
			textureCoords[354] = 16;
			textureCoords[355] = 16;
			
			textureCoords[356] = 376;
			textureCoords[357] = 190;
			textureCoords[358] = 16;
			textureCoords[359] = 16;
			
			textureCoords[360] = 376;
			textureCoords[361] = 206;
			textureCoords[362] = 16;
			textureCoords[363] = 16;
			
			textureCoords[364] = 376;
			textureCoords[365] = 222;
			textureCoords[366] = 16;
			textureCoords[367] = 16;
			
			textureCoords[368] = 376;
			textureCoords[369] = 238;
			textureCoords[370] = 16;
			textureCoords[371] = 16;
			
			textureCoords[372] = 392;
			textureCoords[373] = 126;
			textureCoords[374] = 16;
			textureCoords[375] = 16;
			
			// Images 94 to 98 (indices 376 to 395) share x 294 and step y by 32 from 64 to 192,
			// each 32 by 32.
			textureCoords[376] = 294;
			textureCoords[377] = 64;
			textureCoords[378] = 32;
			textureCoords[379] = 32;
			
			textureCoords[380] = 294;
			textureCoords[381] = 96;
			textureCoords[382] = 32;
			textureCoords[383] = 32;
			
			textureCoords[384] = 294;
			textureCoords[385] = 128;
			textureCoords[386] = 32;
			textureCoords[387] = 32;
			
			textureCoords[388] = 294;
			textureCoords[389] = 160;
			textureCoords[390] = 32;
			textureCoords[391] = 32;
			
			textureCoords[392] = 294;
			textureCoords[393] = 192;
			textureCoords[394] = 32;
			textureCoords[395] = 32;
			
			// Images 99 to 103 (indices 396 to 415) are 16 by 16; 100 to 103 share x 392 with y
			// 142 to 190.
			textureCoords[396] = 488;
			textureCoords[397] = 126;
			textureCoords[398] = 16;
			textureCoords[399] = 16;
			
			textureCoords[400] = 392;
			textureCoords[401] = 142;
			textureCoords[402] = 16;
			textureCoords[403] = 16;
			
			textureCoords[404] = 392;
			textureCoords[405] = 158;
			textureCoords[406] = 16;
			textureCoords[407] = 16;
			
			textureCoords[408] = 392;
			textureCoords[409] = 174;
			textureCoords[410] = 16;
			textureCoords[411] = 16;
			
			textureCoords[412] = 392;
			textureCoords[413] = 190;
			textureCoords[414] = 16;
			textureCoords[415] = 16;
			
			// Images 104 to 107 (indices 416 to 431) are 32 by 32. Index 431 is the last slot, so
			// image 107 is the final entry of the 108.
			textureCoords[416] = 294;
			textureCoords[417] = 224;
			textureCoords[418] = 32;
			textureCoords[419] = 32;
			
			textureCoords[420] = 326;
			textureCoords[421] = 64;
			textureCoords[422] = 32;
			textureCoords[423] = 32;
			
			textureCoords[424] = 358;
			textureCoords[425] = 64;
			textureCoords[426] = 32;
			textureCoords[427] = 32;
			
			textureCoords[428] = 390;
			textureCoords[429] = 64;
			textureCoords[430] = 32;
			textureCoords[431] = 32;
			
	}
	
	/**
	 * The path is resolved against the class loader's classpath root by getUrl.
	 */
	private String fileName = "gfx/explosion_images.png";
	
	/**
	 * Assigned once in the constructor and exposed directly through getArray.
	 */
	private int[] textureCoords;
	
	@Override
	public URL getUrl() {
		// ClassLoader.getResource returns null when the path is not on the classpath, so a missing
		// image shows up as a null URL rather than an exception.
		return getClass().getClassLoader().getResource( fileName );
	}
	
	@Override
	public int[] getArray() { return textureCoords; }
	
	@Override
	public int getNumImages() { return textureCoords.length / 4; }

}
