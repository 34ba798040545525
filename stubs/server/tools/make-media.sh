#!/bin/sh
# Stands in for the video CDN's media: makes the tiny test clip the stub server plays for every video
# (HLS playlist of two 1 s MPEG-TS segments played three times over, and the 2 s clip as MP4) from
# ffmpeg's own test pattern and a sine tone. Nothing is downloaded. Needs Debian's ffmpeg (apt-get install ffmpeg); the output
# is committed under stubs/server/data/media, so builds never run this.
set -e
out="$(cd "$(dirname "$0")/../data/media" && pwd)"
mkdir -p "$out/hls"
src="-f lavfi -i testsrc=size=160x90:rate=10:duration=2 -f lavfi -i sine=frequency=440:sample_rate=22050:duration=2"
enc="-c:v libx264 -profile:v baseline -pix_fmt yuv420p -g 10 -crf 35 -c:a aac -b:a 24k -ac 1"
ffmpeg -y -loglevel error $src $enc -movflags +faststart "$out/clip.mp4"
ffmpeg -y -loglevel error $src $enc -f hls -hls_time 1 -hls_list_size 0 -hls_playlist_type vod \
  -hls_segment_filename "$out/hls/seg%d.ts" "$out/hls/clip.m3u8"
# The playlist plays the two segments three times over (6 s), so the clip outlasts the ad breaks of the
# stub's VMAP (Playback.vmap) as a stream with server-side ads carries its content after them.
{ printf '#EXTM3U\n# Stands in for the video CDN: the clip every stub video plays (stubs/server/tools/make-media.sh).\n'
  printf '#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n'
  for i in 1 2 3; do
    [ "$i" = 1 ] || echo '#EXT-X-DISCONTINUITY'
    printf '#EXTINF:1.000000,\nseg0.ts\n#EXTINF:1.000000,\nseg1.ts\n'
  done
  echo '#EXT-X-ENDLIST'; } > "$out/hls/clip.m3u8"
ls -l "$out" "$out/hls"
